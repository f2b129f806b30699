package com.belsatia.videostatus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.belsatia.videostatus.Rest.model2;

/**
 * Plays the current video over the whole screen: the local copy last played when there is one,
 * else the video's URL. Leaving it has Play_video_vid restart its own player.
 */
public class fullscreen extends AppCompatActivity {
    JZVideoPlayerStandard jzVideoPlayerStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        String url = Play_video_vid.path != null ? Play_video_vid.path
                : Play_video_vid.Play_video.get(model2.position).getVideourl();
        jzVideoPlayerStandard.setUp(url, JZVideoPlayerStandard.SCREEN_WINDOW_FULLSCREEN, "");
        jzVideoPlayerStandard.startVideo();
    }

    @Override
    public void onBackPressed() {
        back.pressed = "yes";
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
