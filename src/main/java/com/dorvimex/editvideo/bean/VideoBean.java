package com.dorvimex.editvideo.bean;

import android.graphics.Bitmap;

/**
 * A video file in the works library, kept as history (Gson). The thumbnail is transient: it is
 * not stored, and is rebuilt from the path.
 */
public class VideoBean {
    private String title;
    //时长(毫秒)
    private long duration;
    //大小(字节)
    private long size;
    private String path;
    private String sizeStr;
    private transient Bitmap thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
