/*
 * Fetches the JSON video feed on a background task, turns each entry into a model whose video and
 * image URLs are made absolute, and then, on the main thread, fills the shared static Play_video
 * list and the list of names shown on screen. Both are filled from the same list in the same
 * order. That is why the row index a tap stores in model2.position is also the video's index in
 * Play_video. If the load fails, a toast appears and Play_video keeps whatever it held before.
 */
package com.belsatia.videostatus;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belsatia.videostatus.Rest.model2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The start: loads the list of videos from the video server at feed_url and lists their names. A
 * tap makes that video current and opens it in Play_video_vid.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The list that Play_video_vid takes as its own; model2.position indexes into it.
     */
    public static ArrayList<model> Play_video = new ArrayList<model>();
    /**
     * Starts empty; rows appear only when onPostExecute adds the loaded names, one row per
     * Play_video entry.
     */
    ArrayAdapter<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        names = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.list);
        list.setAdapter(names);
        // The listener is attached before loading, but a tap needs a row, so it can only happen
        // after onPostExecute has filled Play_video.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index is stored as given, with no range check; it is valid because names
                // and Play_video have the same length and order.
                model2.position = position;
                startActivity(new Intent(MainActivity.this, Play_video_vid.class));
            }
        });

        // doInBackground runs off the main thread and onPostExecute runs on it, so the network
        // read never blocks the UI and the views are touched only on the main thread.
        new AsyncTask<String, String, ArrayList<model>>() {
            @Override
            protected ArrayList<model> doInBackground(String... f_url) {
                try {
                    // The feed is a JSON array; videourl and imageurl may be relative to the feed.
                    URL feed = new URL(f_url[0]);
                    HttpURLConnection connection = (HttpURLConnection) feed.openConnection();
                    InputStream input = connection.getInputStream();
                    // The "\\A" delimiter makes next() return the whole body as one token; an
                    // empty body makes next() throw, which the catch turns into a null result.
                    JSONArray videos = new JSONArray(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
                    input.close();
                    ArrayList<model> list = new ArrayList<model>();
                    for (int i = 0; i < videos.length(); i++) {
                        JSONObject video = videos.getJSONObject(i);
                        list.add(new model(video.getString("video_id"), video.getString("videoname"),
                                new URL(feed, video.getString("videourl")).toString(),
                                new URL(feed, video.getString("imageurl")).toString(),
                                video.getString("total_like")));
                    }
                    return list;
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" before
                    // logging.
                    Log.e("Error: ", String.valueOf(e.getMessage()));
                    // Null is the only failure signal passed to onPostExecute.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<model> list) {
                if (list == null) {
                    Toast.makeText(MainActivity.this, "Videos could not be loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing first replaces the shared list rather than appending, so indexes start
                // at 0 for this load.
                Play_video.clear();
                Play_video.addAll(list);
                for (model video : list) {
                    // Each add refreshes the ListView, so names appear as they are added.
                    names.add(video.getVideoname());
                }
            }
        }.execute(getString(R.string.feed_url));
    }
}
