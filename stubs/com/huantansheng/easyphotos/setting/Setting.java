// Stand-in for EasyPhotos' com.huantansheng.easyphotos.setting.Setting: the picker settings shared with its adapters.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static boolean showGif = false;
    public static boolean showVideo = false;
    public static ImageEngine imageEngine = null;
}
