/*
 * Holds one feed entry as five strings, each set once by the constructor and only read back
 * through getters. total_like is kept as text, exactly as the feed gives it. MainActivity passes
 * videourl and imageurl in already resolved to absolute URLs.
 */
package com.belsatia.videostatus;

/**
 * One video of the list that MainActivity loads from the video server.
 */
public class model {
    private String video_id;
    private String videoname;
    private String videourl;
    private String imageurl;
    private String total_like;

    public model(String video_id, String videoname, String videourl, String imageurl, String total_like) {
        this.video_id = video_id;
        this.videoname = videoname;
        this.videourl = videourl;
        this.imageurl = imageurl;
        this.total_like = total_like;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTotal_like() {
        return total_like;
    }
}
