/*
 * Shows short or long toasts from any thread, using the application context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        // Off the main thread the toast is posted to the main looper, because a Toast needs a
        // looper thread to show.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextProvider.getContext(), message, duration).show();
        } else {
            handler.post(() -> Toast.makeText(AppContextProvider.getContext(), message, duration).show());
        }
    }
}
