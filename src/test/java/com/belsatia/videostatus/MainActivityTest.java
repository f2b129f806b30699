/*
 * Checks MainActivity against the local feed server. The two feed entries must appear as names in
 * feed order, and Play_video must hold the resolved URLs. A tap on row 1 must set model2.position
 * to 1 and start Play_video_vid. With no server running, the load must fail into a toast while the
 * list stays empty.
 */
package com.belsatia.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belsatia.videostatus.Rest.model2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // Gives each test Picasso's provider and a connected network, which the screens use.
        Device.start();
    }

    @Test
    public void listsTheFeedAndOpensATappedVideo() throws Exception {
        HttpServer server = Device.serve();
        try {
            MainActivity main = Device.openMain();
            ListView list = main.findViewById(R.id.list);
            assertEquals("First", list.getAdapter().getItem(0));
            assertEquals("Second", list.getAdapter().getItem(1));
            // FEED gives "v2.mp4"; MainActivity resolves it against the feed URL.
            assertEquals("http://127.0.0.1:8080/v2.mp4", MainActivity.Play_video.get(1).getVideourl());

            // performItemClick runs the listener directly, so the intent is recorded but no
            // activity is actually built.
            list.performItemClick(null, 1, 1);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(Play_video_vid.class.getName(), next.getComponent().getClassName());
            assertEquals(1, model2.position);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableFeedShowsAToast() throws Exception {
        // No server is started in this test, so nothing listens at feed_url's address and
        // doInBackground returns null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor idles the main looper so that onPostExecute can run and show the toast.
        Device.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Videos could not be loaded", ShadowToast.getTextOfLatestToast());
        // The failure path returns before any name is added.
        assertEquals(0, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
    }
}
