/*
 * Runs the gray tool on a generated two-second clip inside Robolectric, then checks the written
 * file with ffmpeg's signalstats filter. The activity is built from the clip's tool intent and
 * started by its button, and TestMedia.nameAndRun supplies the output name before the checks read
 * the file back.
 */
package com.dorvimex.editvideo.ui.handlevideo.grayvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GrayVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Releases the shared event database that getInstance hands out, so no test starts with
        // another test's instance.
        EventPointDb.destroyInstance();
    }

    @Test
    public void grayWritesTheVideoWithoutColour() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        GrayVideoActivity activity = Robolectric.buildActivity(GrayVideoActivity.class,
                TestMedia.toolIntent(GrayVideoActivity.class, video)).setup().get();

        activity.findViewById(R.id.btn_start).performClick();
        TestMedia.nameAndRun("gray");

        File out = new File(activity.getFilesDir(), "gray.mp4");
        // SATMAX is the highest saturation in the first frame. It must be 0, meaning no pixel
        // carries colour, and the delta of 0 lets no colour through.
        assertEquals(0, TestMedia.firstFrameTag("movie=" + out + ",signalstats", "lavfi.signalstats.SATMAX"), 0);
        assertEquals(activity.getString(R.string.done_please_check), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
