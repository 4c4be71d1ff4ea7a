/*
 * Opens the guide screen under Robolectric with a mainInit extra and checks what it leaves behind.
 * The installed version code must be saved in the "editvideo" preferences, and the main screen
 * must be started with mainInit still set.
 */
package com.dorvimex.editvideo.ui.start.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dorvimex.editvideo.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide screen records the installed version and moves on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void storesTheInstalledVersionAndOpensMain() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GuideActivity.class).putExtra("mainInit", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();

        PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The read defaults to 0, so a key that was never written fails this check unless the
        // installed version code is itself 0.
        assertEquals(installed.versionCode, app.getSharedPreferences("editvideo", 0).getInt("SP_FIRST_INSTALL_VERSION", 0));
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("mainInit", false));
        // setup() drives the activity through resume, so by then the guide must already have
        // started main and finished itself.
        assertTrue(guide.isFinishing());
    }
}
