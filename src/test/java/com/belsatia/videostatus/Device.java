package com.belsatia.videostatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The device's part for the tests and the start (Picasso's provider, a connected network), a
 * video server at feed_url's address, and the way into the player screen that the app takes.
 */
final class Device {
    static final String FEED = "[{\"video_id\":\"v1\",\"videoname\":\"First\",\"videourl\":\"v1.mp4\",\"imageurl\":\"v1.jpg\",\"total_like\":\"12\"},"
            + "{\"video_id\":\"v2\",\"videoname\":\"Second\",\"videourl\":\"v2.mp4\",\"imageurl\":\"v2.jpg\",\"total_like\":\"7\"}]";

    /** Serves FEED as /videos.json and, for any other path, the bytes "bytes of <path>". */
    static HttpServer serve() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/videos.json") ? FEED : "bytes of " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static MainActivity openMain() throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = main.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        return main;
    }

    /** Opens the player screen as a tap on the given row of MainActivity's list does. */
    static ActivityController<Play_video_vid> openPlayer(int row) throws InterruptedException {
        MainActivity main = openMain();
        ListView list = main.findViewById(R.id.list);
        list.performItemClick(null, row, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<Play_video_vid> player = Robolectric.buildActivity(Play_video_vid.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }
}
