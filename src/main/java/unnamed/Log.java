package unnamed;

/**
 * The app's log, under one tag.
 */
public class Log {
    private static final String TAG = "EditVideo";

    public static void d(Object message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void e(Object message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, Object... messages) {
        StringBuilder sb = new StringBuilder();
        for (Object message : messages) {
            sb.append(message).append(' ');
        }
        android.util.Log.e(TAG, tag + ": " + sb.toString().trim());
    }
}
