package com.dorvimex.editvideo.bean;

import android.graphics.Bitmap;

/**
 * One frame of the trim screen's thumbnail strip: its second, its "m:s" label, and the frame as a
 * file path or a bitmap.
 */
public class VideoImgBean {
    private int index;
    private String time;
    private String imgPath;
    private Bitmap bitmap;

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
