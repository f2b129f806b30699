/*
 * Plays a chosen video from a shared list and lets the user save it or send it to other apps. Each
 * video is kept as one mp4 file in a folder named after the app on external storage. onCreate
 * binds the player, title and count to the entry at model2.position, fills a horizontal list
 * through Customadapter, and wires a thumbnail tap plus five buttons. Each button builds the same
 * file path and acts on the file at once if it exists; otherwise it records a target in sharepos
 * and starts DownloadFileFromURL, whose onPostExecute reads sharepos to finish the action. The
 * thumbnail and row taps use inline tasks that download and then play, while the static fields
 * path and videoUri, model2.position and the back flags carry state between these paths.
 */
package com.belsatia.videostatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belsatia.videostatus.Rest.model2;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Static fields here belong to the class, not the instance, so values written during one visit to
 * this screen are still there the next time it or another class reads them.
 */
public class Play_video_vid extends AppCompatActivity {
    /**
     * The empty list created here is dropped as soon as onCreate assigns the list held by
     * MainActivity.
     */
    public static ArrayList<model> Play_video = new ArrayList<model>();
    RecyclerView rv_cat_list;
    Customadapter adapter;
    TextView v_name;
    /**
     * File URI of the last video handed to WhatsApp or Facebook. The other paths declare local
     * variables with the same name, or none, so they never write this field.
     */
    public static Uri videoUri;
    String name;
    TextView text_countlike;
    public static int pogfullscreen;
    /**
     * File URI string of the video last loaded from local storage, written by the thumbnail and
     * row paths after setUp; the remote URL set up in onCreate does not change it.
     */
    public static String path;
    ImageView img_like, img_thamble;
    RelativeLayout Rel_like;
    // Target after a download finishes: 0 save only, 1 WhatsApp, 2 Facebook, 3 Instagram, 4 chooser
    int sharepos = 0;
    boolean count1 = true;
    ArcProgress arc_progress1;
    RelativeLayout rel_progressbar;
    RelativeLayout rel_progressbarplay;
    JZVideoPlayerStandard jzVideoPlayerStandard;
    ImageView fullscreenimg;
    static int a;
    /**
     * While true, a button tap first goes through loadInterstitialAd and does its work inside the
     * callback; it turns false once a callback runs with a connection. A row tap sets it back to
     * true, so the first button tap after switching videos goes through the ad again.
     */
    Boolean showAd = true;
    /**
     * Index used by every share and download button. It is set in onCreate from model2.position,
     * and a row tap in the list sets it to the picked row.
     */
    int position = 0;

    /**
     * Order matters here: the adapter must exist before getvdo runs, and model2.position must
     * index Play_video before the title, count and player read from it, or get throws
     * IndexOutOfBoundsException.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        // Requests a banner for the adView in the layout; the rest of the setup does not wait for
        // it to load.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        // Takes MainActivity's list object itself, not a copy. model2.position indexes into it and
        // must be within its size before this screen opens.
        Play_video = MainActivity.Play_video;
        model2.c_cclick = 0;

        fullscreenimg = findViewById(R.id.fullscreen1);
        // Starts the fullscreen activity with a bare intent, passing no extras.
        fullscreenimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Play_video_vid.this, fullscreen.class);
                startActivity(i);

            }
        });
        // The thumbnail overlay starts visible and is hidden only once a local file starts
        // playing, so tapping it is how local playback begins.
        img_thamble = findViewById(R.id.img_thamble);
        img_thamble.setVisibility(View.VISIBLE);

        rel_progressbarplay = findViewById(R.id.rel_progressbarplay);
        rel_progressbarplay.setVisibility(View.GONE);
        v_name = findViewById(R.id.v_name);

        // permitAll turns off every StrictMode check for the main thread, so the disk calls made
        // in the click handlers, such as mkdirs and exists, are not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        text_countlike = findViewById(R.id.text_count_like);
        StrictMode.setThreadPolicy(policy);
        arc_progress1 = findViewById(R.id.arc_progress1);
        rel_progressbar = findViewById(R.id.rel_progressbar);
        img_like = findViewById(R.id.img_like);
        Rel_like = findViewById(R.id.rel_like);
        rv_cat_list = findViewById(R.id.recyclerView);
        // Tells RecyclerView that content changes do not alter the list's own size, so it can skip
        // some layout passes.
        rv_cat_list.setHasFixedSize(true);
        rv_cat_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Customadapter(this, Play_video);
        rv_cat_list.setAdapter(adapter);

        // Replaces the vertical manager set above; only this horizontal one takes effect.
        rv_cat_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        text_countlike.setText(Play_video.get(model2.position).getTotal_like() + "0 View");
        v_name.setText(String.valueOf(Play_video.get(model2.position).getVideoname()));
        // These empty listeners make the overlays clickable, so they consume taps and the views
        // beneath cannot be pressed while progress is shown.
        rel_progressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rel_progressbarplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Seeds the index used by the buttons from the launch position; from here on, only a row
        // tap changes it.
        position = model2.position;
        // Loads a copy of Play_video into the adapter; it must run after adapter is assigned.
        getvdo();
        jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        // The first setup streams from the remote URL. A thumbnail tap later swaps in the local
        // file URI, at once if the file exists or after downloading it.
        jzVideoPlayerStandard.setUp(Play_video.get(model2.position).getVideourl(), JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
        Picasso.get().load(Play_video.get(model2.position).getImageurl()).into(jzVideoPlayerStandard.thumbImageView);

        // The battery, time and back views are hidden here and again after every later setUp call
        // in this class.
        jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
        jzVideoPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
        jzVideoPlayerStandard.backButton.setVisibility(View.GONE);

        // Plays the local copy of the current video, downloading it first when missing. The path
        // is the external storage root, then a folder named after the app, then the video id plus
        // .mp4; with id 42 the file is 42.mp4 in that folder.
        img_thamble.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View v) {

                // Permissions are checked on each tap. When they are missing they are requested
                // and the tap does nothing else, so the user has to tap again after granting them.
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                loadads.getInstance();
                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                } else {
                    File storageDirectory;
                    File videoFile;
                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                            File.separator + getString(R.string.app_name) +
                            File.separator);
                    storageDirectory.mkdirs();
                    videoFile = new File(storageDirectory, Play_video.get(model2.position).getVideo_id() + ".mp4");
                    // An existing file is played at once with no network use, and path is updated
                    // to point at it.
                    if (videoFile.exists()) {
                        Uri videoUri = Uri.fromFile(videoFile);
                        jzVideoPlayerStandard.setUp(String.valueOf(videoUri), JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
                        Picasso.get().load(Play_video.get(model2.position).getImageurl()).into(jzVideoPlayerStandard.thumbImageView);

                        jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
                        jzVideoPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
                        jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
                        jzVideoPlayerStandard.startVideo();
                        img_thamble.setVisibility(View.GONE);
                        path = String.valueOf(Uri.fromFile(videoFile));
                    } else {
                        // Inline task for this tap, labelled Buffering. It ignores the execute
                        // arguments and reads the URL and id from Play_video at model2.position
                        // when doInBackground runs.
                        new AsyncTask<String, String, String>() {

                            boolean issaved = false;
                            File videoFile;

                            // onPreExecute runs on the UI thread before the worker starts:
                            // progress resets to 0 of 100 and the overlay appears over the screen.
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                arc_progress1.setProgress(0);
                                arc_progress1.setBottomText("Buffering");
                                rel_progressbar.setVisibility(View.VISIBLE);
                                arc_progress1.setMax(100);
                            }

                            @Override
                            protected void onProgressUpdate(String... progress) {
                                // Progress arrives as a decimal string and is parsed back to int;
                                // this runs on the UI thread, so arc_progress1 can be updated
                                // here.
                                arc_progress1.setProgress(Integer.parseInt(progress[0]));
                            }

                            @Override
                            protected String doInBackground(String... f_url) {
                                int count;
                                try {
                                    // Runs on a worker thread. The content length comes from one
                                    // connection, while the bytes come from a second stream that
                                    // openStream opens on the same URL.
                                    URL url = new URL(Play_video.get(model2.position).getVideourl());
                                    URLConnection connection = url.openConnection();
                                    connection.connect();
                                    int lengthOfFile = connection.getContentLength();
                                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                                    File storageDirectory;
                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    storageDirectory.mkdirs();
                                    videoFile = new File(storageDirectory, Play_video.get(model2.position).getVideo_id() + ".mp4");
                                    issaved = false;
                                    // If the file appeared after the tap, the task returns early
                                    // with videoFile still set, so onPostExecute plays it without
                                    // writing it again.
                                    if (videoFile.exists()) {
                                        issaved = true;
                                        return null;
                                    }

                                    OutputStream output = new FileOutputStream(videoFile);

                                    byte data[] = new byte[1024];

                                    long total = 0;

                                    // Copies 1024-byte chunks from an 8192-byte buffered stream
                                    // until read returns -1 at the end of the stream.
                                    while ((count = input.read(data)) != -1) {
                                        total += count;
                                        // Percent received: after 512000 of 1024000 bytes,
                                        // 512000*100/1024000 gives 50. total is a long, so
                                        // total*100 cannot overflow int before the division.
                                        int i = (int) ((total * 100) / lengthOfFile);
                                        publishProgress("" + i);
                                        output.write(data, 0, count);
                                    }
                                    // Flushed and closed before doInBackground returns, so the
                                    // whole file is on disk when onPostExecute hands it to the
                                    // player.
                                    output.flush();
                                    output.close();
                                    input.close();
                                } catch (Exception e) {
                                    Log.e("Error: ", e.getMessage());
                                    // A broken download leaves no partial file, which the exists() checks would take
                                    // for a local copy.
                                    if (videoFile != null) {
                                        videoFile.delete();
                                        videoFile = null;
                                    }
                                }

                                return null;
                            }


                            @Override
                            protected void onPostExecute(String file_url) {
                                try {
                                    rel_progressbar.setVisibility(View.GONE);
                                    // videoFile is null here only when doInBackground threw,
                                    // either before the file was chosen or after the catch deleted
                                    // it.
                                    if (videoFile == null) {
                                        Toast.makeText(Play_video_vid.this, "Video could not be downloaded", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Registers the finished file with MediaStore by absolute path
                                    // and mp4 type so media apps can list it; this happens before
                                    // playback starts.
                                    ContentValues values = new ContentValues();

                                    values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                                    Uri videoUri = Uri.fromFile(videoFile);
                                    jzVideoPlayerStandard.setUp(String.valueOf(videoUri), JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
                                    Picasso.get().load(Play_video.get(model2.position).getImageurl()).into(jzVideoPlayerStandard.thumbImageView);

                                    jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
                                    jzVideoPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
                                    jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
                                    jzVideoPlayerStandard.startVideo();
                                    img_thamble.setVisibility(View.GONE);
                                    // Written last, after startVideo, so path holds the file URI
                                    // string of the video now playing.
                                    path = String.valueOf(Uri.fromFile(videoFile));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.execute();
                    }

                }
            }
        });


        // Sends the current video to the one package named below. When showAd is true the work
        // runs inside the ad callback and also needs an active connection; when false it runs at
        // once with no connection check. Both branches build the file path from the position
        // field.
        findViewById(R.id.rl_wht).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View view) {
                if (showAd) {
                    loadads.getInstance().loadInterstitialAd(Play_video_vid.this, new loadads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // Without a connection it shows loadads.alert and leaves showAd true,
                            // so the next tap goes through the ad again.
                            if (!loadads.hasActiveInternetConnection(Play_video_vid.this)) {
                                loadads.alert(Play_video_vid.this);
                            } else {
                                // Cleared before the permission check, so even a tap that only
                                // leads to a permission request lets later taps skip the ad.
                                showAd = false;
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                loadads.getInstance();
                                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                                } else {
                                    File storageDirectory;
                                    File videoFile;

                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    storageDirectory.mkdirs();
                                    // Uses the position field, which a row tap keeps equal to
                                    // model2.position.
                                    videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                                    if (videoFile.exists()) {
                                        videoUri = Uri.fromFile(videoFile);
                                        Intent share = new Intent();
                                        share.setAction(Intent.ACTION_SEND);
                                        // setPackage limits the send to one package; if no
                                        // activity there matches, startActivity throws
                                        // ActivityNotFoundException and the catch shows a toast
                                        // instead.
                                        share.setPackage("com.whatsapp");
                                        share.putExtra(Intent.EXTRA_STREAM, videoUri);
                                        share.setType("video/mp4");
                                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        try {
                                            startActivity(share);
                                        } catch (android.content.ActivityNotFoundException ex) {
                                            Toast.makeText(Play_video_vid.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // The target is stored before the task starts, because
                                        // onPostExecute reads sharepos when the download ends, not
                                        // when it begins.
                                        sharepos = 1;
                                        // The two arguments are the URL and the id, which
                                        // DownloadFileFromURL reads as f_url[0] and f_url[1].
                                        new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                                Play_video.get(position).getVideo_id());
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Same steps as the callback branch, but with no ad, no connection check and
                    // no write to showAd.
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    loadads.getInstance();
                    if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                        ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                    } else {
                        File storageDirectory;
                        File videoFile;

                        storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                File.separator + getString(R.string.app_name) +
                                File.separator);
                        storageDirectory.mkdirs();
                        videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                        if (videoFile.exists()) {
                            videoUri = Uri.fromFile(videoFile);
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.setPackage("com.whatsapp");
                            share.putExtra(Intent.EXTRA_STREAM, videoUri);
                            share.setType("video/mp4");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                startActivity(share);
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(Play_video_vid.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            sharepos = 1;
                            new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                    Play_video.get(position).getVideo_id());
                        }
                    }
                }

            }
        });


        // Sends the current video through the first installed activity that accepts video/mp4 and
        // whose package or activity name contains face. If the file is missing, it downloads with
        // sharepos 2 instead.
        findViewById(R.id.rl_fb).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View view) {
                if (showAd) {
                    loadads.getInstance().loadInterstitialAd(Play_video_vid.this, new loadads.MyCallback() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void callbackCall() {
                            if (!loadads.hasActiveInternetConnection(Play_video_vid.this)) {
                                loadads.alert(Play_video_vid.this);
                            } else {
                                showAd = false;
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                loadads.getInstance();
                                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                                } else {
                                    File storageDirectory;
                                    File videoFile;

                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    storageDirectory.mkdirs();
                                    videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                                    if (videoFile.exists()) {
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("video/mp4");
                                        videoUri = Uri.fromFile(videoFile);

                                        // The query uses only the type, before any package is
                                        // fixed, so every activity that accepts a video/mp4 send
                                        // is listed.
                                        final List<ResolveInfo> otherApps = getPackageManager().queryIntentActivities(share, 0);

                                        boolean flag = false;
                                        // When the query finds no activities, neither the chooser
                                        // nor the toast appears and the tap ends with nothing
                                        // shown.
                                        if (!otherApps.isEmpty()) {

                                            // pick the first app whose package or activity name looks like Facebook
                                            for (ResolveInfo otherApp : otherApps) {
                                                if (otherApp.activityInfo.packageName.toLowerCase().contains("face") ||
                                                        otherApp.activityInfo.name.toLowerCase().contains("face")) {
                                                    share.putExtra(Intent.EXTRA_TEXT, "Elevator Express");
                                                    share.putExtra(Intent.EXTRA_STREAM, videoUri);
                                                    // With the package fixed to the matched app, the
                                                    // chooser built below resolves the intent against
                                                    // that package alone.
                                                    share.setPackage(otherApp.activityInfo.packageName);
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                            if (flag) {

                                                startActivity(Intent.createChooser(share, "Select"));
                                            } else {
                                                Toast.makeText(Play_video_vid.this, "Facebook does not exist", Toast.LENGTH_SHORT).show();

                                            }
                                        }

                                    } else {
                                        // Missing file: after the download, onPostExecute repeats
                                        // this same search because sharepos is 2.
                                        sharepos = 2;
                                        new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                                Play_video.get(position).getVideo_id());
                                    }
                                }
                            }
                        }
                    });
                } else {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    loadads.getInstance();
                    if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                        ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                    } else {
                        File storageDirectory;
                        File videoFile;

                        storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                File.separator + getString(R.string.app_name) +
                                File.separator);
                        storageDirectory.mkdirs();
                        videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                        if (videoFile.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/mp4");
                            videoUri = Uri.fromFile(videoFile);

                            final List<ResolveInfo> otherApps = getPackageManager().queryIntentActivities(share, 0);

                            boolean flag = false;
                            if (!otherApps.isEmpty()) {

                                // Same rule as the callback branch: the first activity whose
                                // lowercased package or activity name contains face is used, and
                                // break skips any later match.
                                for (ResolveInfo otherApp : otherApps) {
                                    if (otherApp.activityInfo.packageName.toLowerCase().contains("face") ||
                                            otherApp.activityInfo.name.toLowerCase().contains("face")) {
                                        share.putExtra(Intent.EXTRA_TEXT, "Elevator Express");
                                        share.putExtra(Intent.EXTRA_STREAM, videoUri);
                                        share.setPackage(otherApp.activityInfo.packageName);
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag) {

                                    startActivity(Intent.createChooser(share, "Select"));
                                } else {
                                    Toast.makeText(Play_video_vid.this, "Facebook does not exist", Toast.LENGTH_SHORT).show();

                                }
                            }

                        } else {
                            sharepos = 2;
                            new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                    Play_video.get(position).getVideo_id());
                        }
                    }
                }
            }
        });

        // Same structure as the other share buttons, aimed at one fixed package. Unlike the rl_wht
        // path, it adds no read-permission flag and does not write the static videoUri.
        findViewById(R.id.rl_ins).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View view) {
                if (showAd) {
                    loadads.getInstance().loadInterstitialAd(Play_video_vid.this, new loadads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            if (!loadads.hasActiveInternetConnection(Play_video_vid.this)) {
                                loadads.alert(Play_video_vid.this);
                            } else {
                                showAd = false;
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                loadads.getInstance();
                                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                                } else {
                                    File storageDirectory;
                                    File videoFile;

                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    storageDirectory.mkdirs();
                                    videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");
                                    if (videoFile.exists()) {
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("video/mp4");
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                                        share.setPackage("com.instagram.android");
                                        try {

                                            startActivity(share);
                                        } catch (android.content.ActivityNotFoundException ex) {
                                            Toast.makeText(Play_video_vid.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // sharepos 3 makes onPostExecute build this same intent
                                        // once the file exists.
                                        sharepos = 3;
                                        new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                                Play_video.get(position).getVideo_id());
                                    }
                                }
                            }
                        }
                    });
                } else {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    loadads.getInstance();
                    if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                        ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                    } else {
                        File storageDirectory;
                        File videoFile;

                        storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                File.separator + getString(R.string.app_name) +
                                File.separator);
                        storageDirectory.mkdirs();
                        videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");
                        if (videoFile.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/mp4");
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                            share.setPackage("com.instagram.android");
                            try {

                                startActivity(share);
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(Play_video_vid.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            sharepos = 3;
                            new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                    Play_video.get(position).getVideo_id());
                        }
                    }
                }
            }
        });

        // Only saves. An existing file gets the saved toast; otherwise a download runs with
        // sharepos 0, and its onPostExecute shows the same toast.
        findViewById(R.id.rl_download).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View view) {
                if (showAd) {
                    loadads.getInstance().loadInterstitialAd(Play_video_vid.this, new loadads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            if (!loadads.hasActiveInternetConnection(Play_video_vid.this)) {
                                loadads.alert(Play_video_vid.this);
                            } else {
                                showAd = false;
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                loadads.getInstance();
                                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                                } else {

                                    File storageDirectory;
                                    File videoFile;
                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    // No mkdirs here: when the file is missing,
                                    // DownloadFileFromURL creates the folder before it writes.
                                    videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");
                                    if (videoFile.exists()) {
                                        Toast.makeText(Play_video_vid.this, "Video Saved In " + getString(R.string.app_name) + " Folder", Toast.LENGTH_SHORT).show();
                                    } else {
                                        sharepos = 0;
                                        new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                                Play_video.get(position).getVideo_id());
                                    }
                                }
                            }
                        }
                    });
                } else {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    loadads.getInstance();
                    if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                        ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                    } else {

                        File storageDirectory;
                        File videoFile;
                        storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                File.separator + getString(R.string.app_name) +
                                File.separator);
                        videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");
                        if (videoFile.exists()) {
                            Toast.makeText(Play_video_vid.this, "Video Saved In " + getString(R.string.app_name) + " Folder", Toast.LENGTH_SHORT).show();
                        } else {
                            sharepos = 0;
                            new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                    Play_video.get(position).getVideo_id());
                        }
                    }
                }
            }
        });


        // Offers the video to any app through the system chooser titled Share Video. No package is
        // set, so every activity that accepts a video/mp4 send can appear.
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View view) {
                if (showAd) {
                    loadads.getInstance().loadInterstitialAd(Play_video_vid.this, new loadads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            if (!loadads.hasActiveInternetConnection(Play_video_vid.this)) {
                                loadads.alert(Play_video_vid.this);
                            } else {
                                showAd = false;
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                loadads.getInstance();
                                if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                                    ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                                } else {
                                    File storageDirectory;
                                    File videoFile;

                                    storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                            File.separator + getString(R.string.app_name) +
                                            File.separator);
                                    storageDirectory.mkdirs();
                                    videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                                    if (videoFile.exists()) {
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        Uri videoUri = Uri.fromFile(videoFile);

                                        share.setType("video/mp4");

                                        share.putExtra(Intent.EXTRA_STREAM, videoUri);

                                        startActivity(Intent.createChooser(share, "Share Video"));
                                    } else {
                                        // sharepos 4 sends the finished download through the same
                                        // chooser.
                                        sharepos = 4;
                                        new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                                Play_video.get(position).getVideo_id());
                                    }
                                }
                            }
                        }
                    });
                } else {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    loadads.getInstance();
                    if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                        ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                    } else {
                        File storageDirectory;
                        File videoFile;

                        storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                File.separator + getString(R.string.app_name) +
                                File.separator);
                        storageDirectory.mkdirs();
                        videoFile = new File(storageDirectory, Play_video.get(position).getVideo_id() + ".mp4");

                        if (videoFile.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            Uri videoUri = Uri.fromFile(videoFile);

                            share.setType("video/mp4");

                            share.putExtra(Intent.EXTRA_STREAM, videoUri);

                            startActivity(Intent.createChooser(share, "Share Video"));
                        } else {
                            sharepos = 4;
                            new DownloadFileFromURL().execute(Play_video.get(position).getVideourl(),
                                    Play_video.get(position).getVideo_id());
                        }
                    }
                }
            }
        });


    }


    /**
     * Copies Play_video into the adapter and redraws every row; later changes to Play_video reach
     * the list only through another call.
     */
    public void getvdo() {
        adapter.setitem(Play_video, true);
    }

    /**
     * Releases every JZVideoPlayer instance when the screen leaves the foreground, so playback
     * stops behind another activity; onResume can restart it through the back flags.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        // Consumes one-shot flags. With back.pressed "yes" and back.play "yes", only back.play is
        // reset and the video is left as it is. With back.pressed "yes" and any other back.play,
        // playback restarts and back.pressed is reset. Both fields must be non-null here, since
        // equals is called on them.
        if (back.pressed.equals("yes")) {
            if (back.play.equals("yes")) {
                back.play = "no";
            } else {
                jzVideoPlayerStandard.startVideo();
                back.pressed = "no";

            }
        }
        super.onResume();
    }


    /**
     * Task shared by the five buttons. It downloads f_url[0] to the app folder as f_url[1] plus
     * .mp4, then carries out the action that sharepos names. Each execute needs a new instance,
     * since an AsyncTask runs only once.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        boolean issaved = false;
        /**
         * Set in doInBackground and read in onPostExecute; a null value there means the download
         * failed.
         */
        File videoFile;

        /**
         * Same setup as the inline tasks, but labelled Downloding; the overlay blocks taps until
         * onPostExecute hides it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            arc_progress1.setBottomText("Downloding");
            arc_progress1.setProgress(0);
            rel_progressbar.setVisibility(View.VISIBLE);
            arc_progress1.setMax(100);
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            arc_progress1.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The URL and id are execute arguments taken at the tap, so a later change of
                // position or model2.position does not change which file this task writes.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                File storageDirectory;
                storageDirectory = new File(Environment.getExternalStorageDirectory() +
                        File.separator + getString(R.string.app_name) +
                        File.separator);
                storageDirectory.mkdirs();
                videoFile = new File(storageDirectory, f_url[1] + ".mp4");
                issaved = false;
                // An existing file returns early with videoFile still set, so onPostExecute goes
                // straight to the action for sharepos without writing again.
                if (videoFile.exists()) {
                    issaved = true;
                    return null;
                }

                OutputStream output = new FileOutputStream(videoFile);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Same percentage as the inline tasks: 3 chunks of 1024 bytes from a
                    // 10240-byte file give 3072*100/10240, which is 30.
                    int i = (int) ((total * 100) / lengthOfFile);

                    publishProgress("" + i);
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A broken download leaves no partial file, which the exists() checks would take
                // for a local copy.
                if (videoFile != null) {
                    videoFile.delete();
                    videoFile = null;
                }
            }

            return null;
        }


        @Override
        protected void onPostExecute(String file_url) {
            try {
                rel_progressbar.setVisibility(View.GONE);
                // A null videoFile means doInBackground threw; no MediaStore entry is made and the
                // sharepos action is skipped.
                if (videoFile == null) {
                    Toast.makeText(Play_video_vid.this, "Video could not be downloaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                // sharepos is read when the download ends, so the action is set by the last button
                // tapped before that moment.
                if (sharepos == 0) {
                    Toast.makeText(Play_video_vid.this, "Video Saved In " + getString(R.string.app_name) + " Folder", Toast.LENGTH_SHORT).show();
                } else if (sharepos == 1) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                    share.setType("video/mp4");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        startActivity(share);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(Play_video_vid.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                } else if (sharepos == 2) {
                    // Repeats the button's search for an activity whose package or activity name
                    // contains face, and stores the new file's URI in the static videoUri.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("video/mp4");
                    boolean flag = false;
                    videoUri = Uri.fromFile(videoFile);

                    final List<ResolveInfo> otherApps = getPackageManager().queryIntentActivities(sendIntent, 0);
                    if (!otherApps.isEmpty()) {
                        for (ResolveInfo otherApp : otherApps) {
                            if (otherApp.activityInfo.packageName.toLowerCase().contains("face") ||
                                    otherApp.activityInfo.name.toLowerCase().contains("face")) {
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Elevator Express");
                                sendIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                                sendIntent.setPackage(otherApp.activityInfo.packageName);
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {

                            startActivity(Intent.createChooser(sendIntent, "Select"));
                        } else {
                            Toast.makeText(Play_video_vid.this, "Facebook does not exist", Toast.LENGTH_SHORT).show();

                        }
                    }

                } else if (sharepos == 3) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/mp4");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                    share.setPackage("com.instagram.android");
                    try {

                        startActivity(share);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(Play_video_vid.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                } else if (sharepos == 4) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri videoUri = Uri.fromFile(videoFile);

                    share.setType("video/mp4");

                    share.putExtra(Intent.EXTRA_STREAM, videoUri);
                    startActivity(Intent.createChooser(share, "Share Video"));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Horizontal list of videos. Tapping a row makes it the current video: it sets model2.position,
     * updates the title and count, and plays the local copy, downloading it first when needed.
     */
    public class Customadapter extends RecyclerView.Adapter<Customadapter.SingleItemRowHolder> {
        private LayoutInflater inflater = null;
        /**
         * Rows are drawn from this list; setitem replaces it with a fresh copy.
         */
        ArrayList<model> list = new ArrayList<>();
        Context context;
        int size;
        model mi;

        /**
         * Keeps the given list object itself until setitem swaps in a copy.
         */
        public Customadapter(Activity activity, ArrayList<model> list) {
            this.list = list;
            this.context = activity;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Customadapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with a null parent, so the layout parameters of the row's root view are not
            // resolved against the RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_fontlist1, null);
            return new Customadapter.SingleItemRowHolder(v);
        }

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onBindViewHolder(Customadapter.SingleItemRowHolder holder, final int i) {
            // An exception while binding is printed instead of thrown, which can leave the row
            // only partly bound.
            try {
                mi = list.get(i);

                holder.rl_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Must be set before the file lookup and the download task below, which
                        // both read model2.position.
                        model2.position = i;
                        position = i;
                        // When permission is missing, the request is made and the tap ends, but
                        // model2.position and position have already moved to this row.
                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        loadads.getInstance();
                        if (!loadads.hasPermissions(Play_video_vid.this, permissions)) {
                            ActivityCompat.requestPermissions(Play_video_vid.this, permissions, 801);
                        } else {
                            File storageDirectory;
                            File videoFile;

                            storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                    File.separator + getString(R.string.app_name) +
                                    File.separator);
                            storageDirectory.mkdirs();
                            videoFile = new File(storageDirectory, Play_video.get(model2.position).getVideo_id() + ".mp4");
                            // Local copy: the player, title and count switch to this row and
                            // playback starts at once. showAd goes back to true so the next button
                            // tap goes through the ad.
                            if (videoFile.exists()) {
                                Uri videoUri = Uri.fromFile(videoFile);
                                showAd = true;
                                text_countlike.setText(Play_video.get(model2.position).getTotal_like() + "0 View");
                                v_name.setText(String.valueOf(Play_video.get(model2.position).getVideoname()));
                                jzVideoPlayerStandard.setUp(String.valueOf(videoUri), JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
                                Picasso.get().load(Play_video.get(model2.position).getImageurl()).into(jzVideoPlayerStandard.thumbImageView);

                                jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
                                jzVideoPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
                                jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
                                jzVideoPlayerStandard.startVideo();
                                img_thamble.setVisibility(View.GONE);
                                path = String.valueOf(Uri.fromFile(videoFile));
                            } else {
                                // Missing copy: download under the Buffering label, then switch
                                // the title, count and player once the file is written.
                                new AsyncTask<String, String, String>() {

                                    boolean issaved = false;
                                    File videoFile;

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        arc_progress1.setProgress(0);
                                        arc_progress1.setBottomText("Buffering");
                                        rel_progressbar.setVisibility(View.VISIBLE);
                                        arc_progress1.setMax(100);
                                    }

                                    @Override
                                    protected void onProgressUpdate(String... progress) {
                                        arc_progress1.setProgress(Integer.parseInt(progress[0]));
                                    }

                                    @Override
                                    protected String doInBackground(String... f_url) {
                                        int count;
                                        try {
                                            // Reads model2.position when the worker runs, not when
                                            // the row was tapped.
                                            URL url = new URL(Play_video.get(model2.position).getVideourl());
                                            URLConnection connection = url.openConnection();
                                            connection.connect();
                                            int lengthOfFile = connection.getContentLength();
                                            InputStream input = new BufferedInputStream(url.openStream(), 8192);
                                            File storageDirectory;
                                            storageDirectory = new File(Environment.getExternalStorageDirectory() +
                                                    File.separator + getString(R.string.app_name) +
                                                    File.separator);
                                            storageDirectory.mkdirs();
                                            videoFile = new File(storageDirectory, Play_video.get(model2.position).getVideo_id() + ".mp4");
                                            issaved = false;
                                            if (videoFile.exists()) {
                                                issaved = true;
                                                return null;
                                            }

                                            OutputStream output = new FileOutputStream(videoFile);

                                            byte data[] = new byte[1024];

                                            long total = 0;

                                            while ((count = input.read(data)) != -1) {
                                                total += count;
                                                int i = (int) ((total * 100) / lengthOfFile);
                                                publishProgress("" + i);
                                                output.write(data, 0, count);
                                            }
                                            output.flush();
                                            output.close();
                                            input.close();
                                        } catch (Exception e) {
                                            Log.e("Error: ", e.getMessage());
                                            // A broken download leaves no partial file, which the exists() checks would take
                                            // for a local copy.
                                            if (videoFile != null) {
                                                videoFile.delete();
                                                videoFile = null;
                                            }
                                        }

                                        return null;
                                    }


                                    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                                    @Override
                                    protected void onPostExecute(String file_url) {
                                        try {
                                            rel_progressbar.setVisibility(View.GONE);
                                            // Failure toast; the title, count and showAd keep the
                                            // values they had before the tap.
                                            if (videoFile == null) {
                                                Toast.makeText(Play_video_vid.this, "Video could not be downloaded", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            ContentValues values = new ContentValues();

                                            values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                                            // The title and count change only after the file is
                                            // ready, so during the download they still show the
                                            // previous video.
                                            showAd = true;
                                            text_countlike.setText(Play_video.get(model2.position).getTotal_like() + "0 View");
                                            v_name.setText(String.valueOf(Play_video.get(model2.position).getVideoname()));
                                            jzVideoPlayerStandard.setUp(String.valueOf(Uri.fromFile(videoFile)), JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
                                            Picasso.get().load(Play_video.get(model2.position).getImageurl()).into(jzVideoPlayerStandard.thumbImageView);

                                            jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
                                            jzVideoPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
                                            jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
                                            jzVideoPlayerStandard.startVideo();
                                            img_thamble.setVisibility(View.GONE);

                                            path = String.valueOf(Uri.fromFile(videoFile));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.execute();
                            }
                        }
                    }
                });
                // These run after the listener is attached; both text views show the video name.
                holder.tv.setText(mi.getVideoname());
                holder.tv_cat.setText(mi.getVideoname());
                Picasso.get().load(mi.getImageurl()).into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }




        @Override
        public int getItemCount() {
            // Returns 0 for a null list; the constructor and setitem are the only places that
            // assign list.
            return (null != list ? list.size() : 0);
        }

        /**
         * Copies the given videos into a new ArrayList, so later edits to the caller's list do not
         * change the rows, then redraws every row.
         */
        public void setitem(List<model> videos, boolean isPagination) {
            list = new ArrayList<>();
            list.addAll(videos);
            notifyDataSetChanged();
        }

        /**
         * Finds the row's views by id once per holder, so binding a reused row does not search the
         * layout again.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {
            TextView tv,tv_cat;
            ImageView img;
            RelativeLayout rl_base;

            public SingleItemRowHolder(View itemView) {
                super(itemView);

                this.tv = itemView.findViewById(R.id.tvName);
                this.tv_cat = itemView.findViewById(R.id.tv_cat);
                this.img = itemView.findViewById(R.id.img);
                this.rl_base = itemView.findViewById(R.id.rl_base);
            }
        }
    }

    void setIsdownload(String videoid, String videolike) {
    }
}
