/*
 * Holder for one image file's title, path, byte size and size display text, with no logic of its
 * own.
 */
package com.dorvimex.editvideo.bean;

/**
 * An image file in the works library, kept as history (Gson).
 */
public class ImageBean {
    private String title;
    //大小(字节)
    private long size;
    private String path;
    /**
     * Set apart from size; nothing here formats one from the other.
     */
    private String sizeStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
