package com.dorvimex.editvideo.model;

/**
 * One guide page: its format and the image it shows.
 */
public class GuideModel {
    private int format;
    private int imageResId;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
