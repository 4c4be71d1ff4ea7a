/*
 * Tests the frame-grab export. A four-second video opens, an interval of 2 seconds is typed into
 * the screen's first text field, and the job writes JPEG files into a folder named after the
 * chosen name.
 */
package com.dorvimex.editvideo.ui.handlevideo.getimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class GetImageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void getImagesWritesNumberedJpgsAtTheInterval() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 4, true);
        GetImageActivity activity = Robolectric.buildActivity(GetImageActivity.class,
                TestMedia.toolIntent(GetImageActivity.class, video)).setup().get();

        // One image every 2 seconds of the 4-second video.
        TestMedia.views(activity.findViewById(android.R.id.content), EditText.class).get(0).setText("2");
        // This view's click starts the export.
        activity.findViewById(R.id.preview_gl_surface).performClick();
        TestMedia.nameAndRun("shots");

        File dir = new File(activity.getFilesDir(), "shots");
        // A TreeSet sorts the names because File.list promises no order; 4 s at one image per 2 s
        // gives two files, numbered from 1.
        assertEquals("[shots1.jpg, shots2.jpg]", new TreeSet<>(Arrays.asList(dir.list())).toString());
        // JPEG files probe as the mjpeg codec.
        assertEquals("mjpeg", TestMedia.probe(new File(dir, "shots2.jpg"), "stream=codec_name"));
        assertEquals(activity.getString(R.string.export_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
