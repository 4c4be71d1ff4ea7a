/*
 * Tests the GIF export. A two-second video is opened and the export button is pressed. The written
 * file must be a GIF with exactly 20 decoded frames.
 */
package com.dorvimex.editvideo.ui.handlevideo.getgif;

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
public class GetGifActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void getGifWritesAnAnimatedGif() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        GetGifActivity activity = Robolectric.buildActivity(GetGifActivity.class,
                TestMedia.toolIntent(GetGifActivity.class, video)).setup().get();

        activity.findViewById(R.id.btn_change).performClick();
        TestMedia.nameAndRun("moving");

        File out = new File(activity.getFilesDir(), "moving.gif");
        assertEquals("gif", TestMedia.probe(out, "stream=codec_name"));
        // -count_frames makes ffprobe decode every frame; 2 s at the input's 10 fps is 20 frames,
        // so no frame may be dropped.
        assertEquals("20", TestMedia.run("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=nb_read_frames", "-of", "default=nw=1:nk=1", out.getPath()).trim());
        assertEquals(activity.getString(R.string.export_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
