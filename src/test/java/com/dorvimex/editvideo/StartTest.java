package com.dorvimex.editvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app from its launcher intent, as a home screen does, and prints what each screen shows: the splash
 * with its privacy prompt, then, after 同意, the main screen and the toast its version check ends with.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startFromTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TestMedia.text(splash.getWindow().getDecorView(), "同意").performClick();
        show(shadowOf(splash).getNextStartedActivity());
        TestMedia.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
    }

    /** Starts the intent's screen and prints the texts on screen, one a line. */
    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getSimpleName());
        View root = activity.getWindow().getDecorView();
        for (TextView view : TestMedia.views(root, TextView.class)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (view.isShown() && view.length() > 0 && at[0] >= 0 && at[0] < root.getWidth()) {
                System.out.println(view.getText());
            }
        }
        return activity;
    }
}
