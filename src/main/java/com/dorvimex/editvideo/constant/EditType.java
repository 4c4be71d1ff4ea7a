package com.dorvimex.editvideo.constant;

/**
 * The editing tools of the edit grid; EditFragment starts one screen per type.
 */
public enum EditType {
    CUT,
    CLIP,
    SCALE,
    ROTATE,
    CONCAT,
    COMPRESS,
    FRAMERATE,
    GRAY,
    GETAUDIO,
    MUTE,
    ADDBGM,
    REVERSE,
    ADDWATERMARK,
    CLEARWATERMARK,
    CHANGESPEED,
    GETIMAGE,
    GETGIF,
    IMGTOVIDEO
}
