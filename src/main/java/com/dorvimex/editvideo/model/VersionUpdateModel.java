package com.dorvimex.editvideo.model;

import java.io.Serializable;

/**
 * One entry of the server's version list: which app it is for, its version and where to get it.
 */
public class VersionUpdateModel implements Serializable {
    private String app;
    private int versionCode;
    private String versionName;
    private String content;
    private String url;

    public String getApp() {
        return app;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
