/*
 * Checks the fullscreen screen against the local feed server. The player screen for row 1 starts
 * fullscreen, which prepares v2.mp4 from its URL. Pressing back and then pausing releases the
 * fullscreen player. Resuming the player screen restarts its own player and resets back.pressed to
 * "no".
 */
package com.belsatia.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {
    @Test
    public void fullscreenPlaysTheCurrentVideoAndBackRestartsThePlayer() throws Exception {
        HttpServer server = Device.serve();
        try {
            Device.start();
            // path is static and outlives earlier tests; clearing it makes fullscreen take the
            // video's URL instead of a local copy.
            Play_video_vid.path = null;
            // Row 1 is the second feed entry, v2, so fullscreen should play v2.mp4.
            ActivityController<Play_video_vid> playerController = Device.openPlayer(1);
            Play_video_vid player = playerController.get();
            JZVideoPlayerStandard playerVideo = player.findViewById(R.id.videoplayer);
            player.findViewById(R.id.fullscreen1).performClick();
            Intent next = shadowOf(player).getNextStartedActivity();
            assertEquals(fullscreen.class.getName(), next.getComponent().getClassName());

            // The player screen is paused while the fullscreen screen plays.
            playerController.pause();
            ActivityController<fullscreen> full = Robolectric.buildActivity(fullscreen.class, next).setup();
            JZVideoPlayerStandard fullVideo = full.get().findViewById(R.id.videoplayer);
            assertEquals("http://127.0.0.1:8080/v2.mp4", fullVideo.getCurrentUrl());
            assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, fullVideo.currentState);

            // Back comes before pause, as when a user leaves the screen, so back.pressed is
            // already "yes" when the player screen resumes.
            full.get().onBackPressed();
            full.pause();
            // fullscreen.onPause calls releaseAllVideos, which returns its player to the normal
            // state.
            assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, fullVideo.currentState);
            playerController.resume();
            // The player screen restarts its player on resume only because back.pressed was "yes";
            // the next line shows that flag was consumed.
            assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, playerVideo.currentState);
            assertEquals("no", back.pressed);
        } finally {
            server.stop(0);
        }
    }
}
