package com.belsatia.videostatus;

/**
 * One-shot flags that Play_video_vid.onResume reads and resets. The fullscreen screen sets pressed
 * to "yes" when it is left, so the player screen restarts its own player.
 */
public class back {
    public static String pressed = "no";
    public static String play = "no";
}
