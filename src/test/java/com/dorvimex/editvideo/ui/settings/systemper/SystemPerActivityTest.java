/*
 * Verifies that the system permission screen shows the current grant state of each of its two
 * rows, and that both rows send the user to this app's details page in system settings. Only the
 * camera permission is granted partway through, and pausing and resuming the activity is what
 * prompts the screen to show the new state.
 */
package com.dorvimex.editvideo.ui.settings.systemper;

import static com.dorvimex.editvideo.TestMedia.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvimex.editvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SystemPerActivityTest {

    @Test
    public void showsTheGrantStateAndRowsOpenTheAppSettings() {
        // The controller is kept so the same activity instance can later be paused and resumed.
        ActivityController<SystemPerActivity> controller = Robolectric.buildActivity(SystemPerActivity.class).setup();
        SystemPerActivity activity = controller.get();
        view(activity, "系统权限管理");
        assertEquals("去设置", state(activity, R.id.layout_top));
        assertEquals("去设置", state(activity, R.id.layout_bottom));

        // granted in system settings, then back to the page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pause then resume reruns the activity's resume handling, and idling the main looper lets
        // posted view updates land; only the top row changes, tying it to the camera permission.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开启", state(activity, R.id.layout_top));
        assertEquals("去设置", state(activity, R.id.layout_bottom));

        // Both rows start the same settings action whatever their state, aimed at this app's
        // package URI.
        for (int row : new int[]{R.id.layout_top, R.id.layout_bottom}) {
            activity.findViewById(row).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
            assertEquals("package:com.dorvimex.editvideo", intent.getDataString());
        }
    }

    /** The state shown at the end of a permission row. */
    private static String state(SystemPerActivity activity, int row) {
        ViewGroup layout = activity.findViewById(row);
        // Relies on the state label being the second child of the row layout; moving it breaks the
        // cast or reads the wrong text.
        return ((TextView) layout.getChildAt(1)).getText().toString();
    }
}
