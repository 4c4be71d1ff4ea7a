// Stand-in for the Umeng common SDK's com.umeng.commonsdk.UMConfigure, which no registry serves. Nothing is sent
// anywhere; the device id (UMID) is a UUID generated once and kept in the app's preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String PREFS = "umeng_stand_in";
    private static final String KEY_UMID = "umid";

    /** Makes sure the device id exists; there is no server to register with. */
    public static void init(Context context, int deviceType, String pushSecret) {
        getUMIDString(context);
    }

    public static String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String umid = prefs.getString(KEY_UMID, null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UMID, umid).apply();
        }
        return umid;
    }
}
