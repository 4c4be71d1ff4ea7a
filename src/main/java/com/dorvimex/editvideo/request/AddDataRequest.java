/*
 * Serializable request body with five public string fields, where app defaults to a fixed app
 * name.
 */
package com.dorvimex.editvideo.request;

import java.io.Serializable;

public class AddDataRequest implements Serializable {

    public String app = "editvideo";
    public String contact;
    public String content;
    public String deviceId;
    public String deviceInfo;

}
