// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent, which no registry serves: it keeps the
// page collection mode; no events are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /** Called before the process ends; nothing is pending here. */
    public static void onKillProcess(Context context) {
    }
}
