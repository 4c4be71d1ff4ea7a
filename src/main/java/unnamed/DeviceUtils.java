package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    public static String deviceId = "";

    /**
     * Reads the device id, made once and kept in the preferences.
     */
    public static void initDeviceData() {
        deviceId = SpUtils.getInstance().getString("SP_DEVICE_ID");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SpUtils.getInstance().put("SP_DEVICE_ID", deviceId);
        }
    }

    /**
     * The device: brand, model and Android version.
     */
    public static String getString() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
