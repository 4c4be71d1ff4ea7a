/*
 * Tests the join tool. The screen opens on a three-second video, a two-second one is picked from
 * the media-store dialog and appended, and the saved file must last about five seconds.
 */
package com.dorvimex.editvideo.ui.handlevideo.concatvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConcatVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void appendsTheVideoPickedInThePicker() {
        File first = TestMedia.video(tmp.getRoot(), "first.mp4", 3, true);
        File second = TestMedia.video(tmp.getRoot(), "second.mp4", 2, true);
        TestMedia.onDevice(first);
        TestMedia.onDevice(second);
        // Only the second clip is registered in the video store, so it is the dialog's only entry.
        TestMedia.scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, second);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConcatVideoActivity activity = Robolectric.buildActivity(ConcatVideoActivity.class,
                TestMedia.toolIntent(ConcatVideoActivity.class, first)).setup().get();

        activity.findViewById(R.id.btnSelectVideo).performClick();
        // Picks that first and only entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        activity.findViewById(R.id.btnConcat).performClick();
        TestMedia.nameAndRun("joined");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // 3 s plus 2 s gives 5 s, within 0.2 s.
        assertEquals(5.0, TestMedia.duration(new File(activity.getFilesDir(), "joined.mp4")), 0.2);
    }
}
