package com.dorvimex.editvideo.ui.handlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;
import com.dorvimex.editvideo.ui.handlevideo.changeframerate.ChangeFramerateActivity;
import com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageActivity;
import com.dorvimex.editvideo.ui.handlevideo.scalevideo.ScaleVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The checks the tool screens make on what the user typed before they ask for a name. */
@RunWith(RobolectricTestRunner.class)
public class ToolInputChecksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void emptyRateSizeOrIntervalShowsItsToastAndRunsNothing() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 1, true);

        assertRefused(ChangeFramerateActivity.class, video, R.id.bt_edit_framerate, "请输入帧率");
        assertRefused(ScaleVideoActivity.class, video, R.id.confirm_button, "请输入缩放后宽度或高度");
        assertRefused(GetImageActivity.class, video, R.id.preview_gl_surface, "请输入秒数");
    }

    private void assertRefused(Class<? extends Activity> tool, File video, int button, String toast) {
        Activity activity = Robolectric.buildActivity(tool, TestMedia.toolIntent(tool, video)).setup().get();

        activity.findViewById(button).performClick();

        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, activity.getFilesDir().list().length);
    }
}
