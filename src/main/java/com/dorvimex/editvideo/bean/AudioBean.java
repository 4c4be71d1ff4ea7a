/*
 * Serializable holder for one audio file's title, path, raw duration and size, and their display
 * strings, with no logic of its own.
 */
package com.dorvimex.editvideo.bean;

import java.io.Serializable;

/**
 * An audio file: kept as history (Gson) and passed between screens as an intent extra.
 */
public class AudioBean implements Serializable {
    private String title;
    //时长(毫秒)
    private long duration;
    //大小(字节)
    private long size;
    private String path;
    /**
     * The display strings are set apart from the raw values, and no setter here keeps them in
     * step, so whoever fills the bean sets both.
     */
    private String durationStr;
    private String sizeStr;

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

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }
}
