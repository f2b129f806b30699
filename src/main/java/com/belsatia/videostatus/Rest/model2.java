package com.belsatia.videostatus.Rest;

/**
 * The current selection, shared by the screens.
 */
public class model2 {
    /**
     * Index of the current video in MainActivity.Play_video.
     */
    public static int position;
    public static int c_cclick;
}
