/*
 * Drives Play_video_vid through Device.openPlayer against the local feed server, with storage
 * permissions granted and a connected network unless a test changes them. Each button is checked
 * by its results: the file on disk, media store inserts, toasts and started intents. A download
 * lands as the app name folder plus <video_id>.mp4 under external storage. waitForDownload treats
 * the progress overlay turning GONE as the end of a download. Share tests start from video v2, not
 * yet local, so each share must first download it.
 */
package com.belsatia.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Play_video_vidTest {
    /**
     * Both storage permissions are granted together in setUp and denied together in the permission
     * test.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Started fresh for each test and stopped in tearDown, so port 8080 is free again before the
     * next test binds it.
     */
    HttpServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = Device.serve();
        Device.start();
        app = RuntimeEnvironment.getApplication();
        // Without this grant, every download button would request permissions instead of
        // downloading.
        shadowOf(app).grantPermissions(STORAGE);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The path where the tests expect a video's local copy: local("v2") is v2.mp4 inside the app
     * name folder under external storage.
     */
    File local(String videoId) {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + videoId + ".mp4");
    }

    static void tap(Play_video_vid player, int id) {
        player.findViewById(id).performClick();
    }

    /**
     * Returns at once if the overlay is already GONE, so it only proves completion after a
     * download has actually shown the overlay.
     */
    static void waitForDownload(Play_video_vid player) throws InterruptedException {
        View progress = player.findViewById(R.id.rel_progressbar);
        Device.waitFor(() -> progress.getVisibility() == View.GONE);
    }

    /**
     * The stream must be the file URI of the local copy, not the remote URL, which shows that
     * sharing downloads first.
     */
    void assertSendsLocalCopy(Intent share, String videoId) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(Uri.fromFile(local(videoId)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsTheCurrentVideoAndTheRowList() throws Exception {
        Play_video_vid player = Device.openPlayer(1).get();
        assertEquals("Second", ((TextView) player.findViewById(R.id.v_name)).getText().toString());
        assertEquals("70 View", ((TextView) player.findViewById(R.id.text_count_like)).getText().toString());
        JZVideoPlayerStandard video = player.findViewById(R.id.videoplayer);
        // Before any tap, the player is set up with the remote URL, not a local file.
        assertEquals("http://127.0.0.1:8080/v2.mp4", video.getCurrentUrl());
        RecyclerView rows = player.findViewById(R.id.recyclerView);
        // The row list holds every loaded video in feed order, including the current one.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("First", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText());
        assertEquals("Second", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvName)).getText());
    }

    @Test
    public void thumbnailTapDownloadsAndPlaysTheLocalCopy() throws Exception {
        Play_video_vid player = Device.openPlayer(1).get();
        // The thumbnail's download labels its progress "Buffering"; the save button uses
        // "Downloding", as checked below.
        tap(player, R.id.img_thamble);
        assertEquals("Buffering", ((ArcProgress) player.findViewById(R.id.arc_progress1)).getBottomText());
        waitForDownload(player);
        // Device.serve answers every non-feed path with "bytes of <path>", so this content proves
        // the file came from v2's own URL.
        assertEquals("bytes of /v2.mp4", new String(Files.readAllBytes(local("v2").toPath()), "UTF-8"));
        JZVideoPlayerStandard video = player.findViewById(R.id.videoplayer);
        // After downloading, the player switches to the local file's URI and starts preparing it,
        // and the thumbnail is hidden.
        assertEquals(Uri.fromFile(local("v2")).toString(), video.getCurrentUrl());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);
        assertEquals(View.GONE, player.findViewById(R.id.img_thamble).getVisibility());
    }

    @Test
    public void pickedRowBecomesCurrentForPlayAndSave() throws Exception {
        // Opening on row 0 and then picking row 1 shows that a picked row replaces the opened one
        // as current.
        Play_video_vid player = Device.openPlayer(0).get();
        RecyclerView rows = player.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForDownload(player);
        assertEquals("Second", ((TextView) player.findViewById(R.id.v_name)).getText().toString());
        assertEquals("70 View", ((TextView) player.findViewById(R.id.text_count_like)).getText().toString());
        assertEquals(Uri.fromFile(local("v2")).toString(), ((JZVideoPlayerStandard) player.findViewById(R.id.videoplayer)).getCurrentUrl());

        // Deleting the copy forces the next save to download again, so its target can be seen on
        // disk.
        assertTrue(local("v2").delete());
        tap(player, R.id.rl_download);
        waitForDownload(player);
        assertTrue(local("v2").exists());
        // v1 was the video opened, yet save fetched only v2, the picked one.
        assertFalse(local("v1").exists());
    }

    @Test
    public void saveDownloadsRegistersAndToasts() throws Exception {
        Play_video_vid player = Device.openPlayer(1).get();
        tap(player, R.id.rl_download);
        assertEquals("Downloding", ((ArcProgress) player.findViewById(R.id.arc_progress1)).getBottomText());
        waitForDownload(player);
        assertEquals("bytes of /v2.mp4", new String(Files.readAllBytes(local("v2").toPath()), "UTF-8"));
        assertEquals("Video Saved In Video Status Folder", ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver registers the saved file by its absolute path
        // in the DATA column.
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(local("v2").getAbsolutePath(), values.getAsString(MediaStore.Video.Media.DATA));

        // Already saved: the toast comes at once, with no download.
        ShadowToast.reset();
        tap(player, R.id.rl_download);
        assertEquals(View.GONE, player.findViewById(R.id.rel_progressbar).getVisibility());
        assertEquals("Video Saved In Video Status Folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenDownloadsKeepNoFileAndSaySo() throws Exception {
        // The server drops the connection after the first bytes of v2.mp4.
        server.createContext("/v2.mp4", exchange -> {
            // A length of 0 makes the response chunked, so the client learns of the failure only
            // when the stream breaks after "bytes".
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("bytes".getBytes("UTF-8"));
            exchange.getResponseBody().flush();
            throw new java.io.IOException("dropped");
        });
        Play_video_vid player = Device.openPlayer(0).get();
        RecyclerView rows = player.findViewById(R.id.recyclerView);
        // Picking the row starts a download of v2 through this dropped context, as in the test
        // above.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForDownload(player);
        // A partly written file is not left behind.
        assertFalse(local("v2").exists());
        assertEquals("Video could not be downloaded", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        tap(player, R.id.img_thamble);
        waitForDownload(player);
        assertFalse(local("v2").exists());
        assertEquals("Video could not be downloaded", ShadowToast.getTextOfLatestToast());
        // On failure the thumbnail stays visible, unlike the successful case where it is hidden.
        assertEquals(View.VISIBLE, player.findViewById(R.id.img_thamble).getVisibility());

        ShadowToast.reset();
        tap(player, R.id.rl_download);
        waitForDownload(player);
        assertFalse(local("v2").exists());
        assertEquals("Video could not be downloaded", ShadowToast.getTextOfLatestToast());
        // A failed save registers nothing in the media store.
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Taps a share button on the player screen of video 1, which is not yet local. */
    Intent shareThrough(int button) throws InterruptedException {
        Play_video_vid player = Device.openPlayer(1).get();
        tap(player, button);
        // The share starts only after work off the main thread, so the looper is run until an
        // activity start is recorded.
        Device.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        return shadowOf(player).getNextStartedActivity();
    }

    @Test
    public void whatsAppGetsTheDownloadedCopy() throws Exception {
        Intent share = shareThrough(R.id.rl_wht);
        assertSendsLocalCopy(share, "v2");
        // The WhatsApp share is addressed straight to its package, with no chooser.
        assertEquals("com.whatsapp", share.getPackage());
    }

    @Test
    public void facebookGetsTheDownloadedCopy() throws Exception {
        // Facebook's share is checked only when a target for it resolves, and it arrives wrapped
        // in EXTRA_INTENT.
        installSendTarget("com.facebook.katana");
        Intent share = shareThrough(R.id.rl_fb).getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsLocalCopy(share, "v2");
        assertEquals("com.facebook.katana", share.getPackage());
    }

    @Test
    public void instagramGetsTheDownloadedCopy() throws Exception {
        Intent share = shareThrough(R.id.rl_ins);
        assertSendsLocalCopy(share, "v2");
        assertEquals("com.instagram.android", share.getPackage());
    }

    @Test
    public void shareOpensTheChooserWithTheDownloadedCopy() throws Exception {
        // The plain share button opens a chooser titled "Share Video" whose inner intent names no
        // package, so any app may take it.
        Intent chooser = shareThrough(R.id.rl_share);
        assertEquals("Share Video", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsLocalCopy(share, "v2");
        assertNull(share.getPackage());
    }

    @Test
    public void missingTargetAppsGiveTheirToasts() throws Exception {
        // checkActivities(true) makes starting an unresolvable intent fail. The only send target
        // installed is an unrelated package, so neither WhatsApp nor Facebook resolves.
        installSendTarget("org.example.player");
        shadowOf(app).checkActivities(true);
        Play_video_vid player = Device.openPlayer(1).get();
        tap(player, R.id.rl_wht);
        Device.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        tap(player, R.id.rl_fb);
        // No waitFor is needed here: the Facebook toast is shown without waiting for a download.
        assertEquals("Facebook does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionShowsTheAlertAndDownloadsNothing() throws Exception {
        Play_video_vid player = Device.openPlayer(1).get();
        // The network is removed only after the screen has opened, so the feed still loaded.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(player, R.id.rl_download);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The alert stops the download before the progress overlay appears.
        assertEquals(View.GONE, player.findViewById(R.id.rel_progressbar).getVisibility());
        assertFalse(local("v2").exists());
    }

    @Test
    public void noStoragePermissionRequestsItAndDownloadsNothing() throws Exception {
        // Denied before the screen opens, so the first tap already finds the permissions missing.
        shadowOf(app).denyPermissions(STORAGE);
        Play_video_vid player = Device.openPlayer(1).get();
        tap(player, R.id.img_thamble);
        ShadowActivity.PermissionsRequest first = shadowOf(player).getLastRequestedPermission();
        // The thumbnail and save buttons request the permissions with the same code, 801.
        assertEquals(801, first.requestCode);
        tap(player, R.id.rl_download);
        // A new request object shows the save tap asked again, instead of reusing the first
        // request.
        assertNotSame(first, shadowOf(player).getLastRequestedPermission());
        assertEquals(801, shadowOf(player).getLastRequestedPermission().requestCode);
        assertEquals(View.GONE, player.findViewById(R.id.rel_progressbar).getVisibility());
        assertFalse(local("v2").exists());
    }

    /**
     * Registers a resolver answer for ACTION_SEND of video/mp4, so a package manager query for
     * send targets finds this package.
     */
    void installSendTarget(String packageName) {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = packageName;
        target.activityInfo.name = packageName + ".ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("video/mp4"), target);
    }
}
