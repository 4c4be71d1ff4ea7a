/*
 * Rotates a generated 320x240 clip a quarter turn clockwise and checks with ffprobe that the
 * written file's width and height are swapped. The clip goes in through the tool intent, the
 * direction radio and the confirm button are clicked, and TestMedia.nameAndRun names the output.
 */
package com.dorvimex.editvideo.ui.handlevideo.rotatevideo;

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
public class RotateVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void rotateAQuarterTurnSwapsWidthAndHeight() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        RotateVideoActivity activity = Robolectric.buildActivity(RotateVideoActivity.class,
                TestMedia.toolIntent(RotateVideoActivity.class, video)).setup().get();

        activity.findViewById(R.id.clockwise_radio).performClick();
        activity.findViewById(R.id.confirm_button).performClick();
        TestMedia.nameAndRun("turned");

        File out = new File(activity.getFilesDir(), "turned.mp4");
        // ffprobe prints width, then height, on separate lines, so a 320x240 source turned a
        // quarter turn must read 240, then 320.
        assertEquals("240\n320", TestMedia.probe(out, "stream=width,height"));
        assertEquals(activity.getString(R.string.out_put_path), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
