/*
 * Checks that the scale tool shows the source size, takes a typed width, and writes a video whose
 * height follows the source's aspect ratio. The first EditText on the screen receives the width,
 * then the confirm button starts the run named by TestMedia.nameAndRun.
 */
package com.dorvimex.editvideo.ui.handlevideo.scalevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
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

@RunWith(RobolectricTestRunner.class)
public class ScaleVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void scaleWritesTheTypedWidthKeepingTheAspect() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        ScaleVideoActivity activity = Robolectric.buildActivity(ScaleVideoActivity.class,
                TestMedia.toolIntent(ScaleVideoActivity.class, video)).setup().get();
        assertEquals("当前视频宽度：320，高度：240",
                ((TextView) activity.findViewById(R.id.video_size_text)).getText().toString());

        // Only the first EditText in the view tree is filled, and it is taken to be the width
        // field.
        TestMedia.views(activity.findViewById(android.R.id.content), EditText.class).get(0).setText("160");
        activity.findViewById(R.id.confirm_button).performClick();
        TestMedia.nameAndRun("small");

        File out = new File(activity.getFilesDir(), "small.mp4");
        // Keeping 320x240's ratio, a width of 160 gives a height of 160 × 240 / 320 = 120.
        assertEquals("160\n120", TestMedia.probe(out, "stream=width,height"));
        assertEquals(activity.getString(R.string.out_put_path), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
