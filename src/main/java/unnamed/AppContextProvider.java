package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context, set by the Application before any screen starts.
 */
public class AppContextProvider {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        AppContextProvider.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("AppContextProvider.init was not called");
        }
        return context;
    }
}
