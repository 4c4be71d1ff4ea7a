/*
 * Tests the watermark-removal tool on 320×240 videos by dragging the on-screen selection box and
 * saving. One test only shrinks the box and checks that the job succeeds with length and size
 * kept. The other paints a white square in the bottom-right corner and pushes the box past that
 * corner. It then compares the first frames of input and output inside and outside the box with an
 * ffmpeg difference blend.
 */
package com.dorvimex.editvideo.ui.handlevideo.clearwatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;
import com.dorvimex.editvideo.view.SelectionView;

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
public class ClearWatermarkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void clearsTheBoxAndKeepsTheSize() {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 3, true);
        TestMedia.onDevice(in);
        ClearWatermarkActivity activity = Robolectric.buildActivity(ClearWatermarkActivity.class,
                TestMedia.toolIntent(ClearWatermarkActivity.class, in)).setup().get();

        // The box starts as the middle half: shrink it to a spot inside the picture.
        SelectionView box = activity.findViewById(R.id.selectionView);
        // Box corners come back in view pixels.
        int[] start = box.getLeftTopLocation();
        int[] end = box.getRightBottomLocation();
        int middleY = (start[1] + end[1]) / 2;
        // Dragging the right edge at mid-height 80 px to the left narrows the box.
        TestMedia.drag(box, end[0], middleY, end[0] - 80, middleY);
        // The new horizontal middle uses the moved right edge, so the next drag grabs the bottom
        // edge at its centre rather than near a corner.
        int middleX = (start[0] + end[0] - 80) / 2;
        // Lifting the bottom edge to the old mid-height halves the box's height.
        TestMedia.drag(box, middleX, end[1], middleX, middleY);
        File out = save(activity);
        assertEquals(3.0, TestMedia.duration(out), 0.1);
    }

    @Test
    public void aBoxMovedOntoTheBottomRightCornerClearsThatCorner() {
        File plain = TestMedia.video(tmp.getRoot(), "plain.mp4", 3, true);
        File in = new File(tmp.getRoot(), "in.mp4");
        // A white mark in the bottom-right corner, where watermarks sit.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-i", plain.getPath(), "-vf",
                "drawbox=x=280:y=200:w=30:h=30:color=white:t=fill", "-c:a", "copy", in.getPath());
        // The marked copy, not the plain one, is what the tool opens.
        TestMedia.onDevice(in);
        ClearWatermarkActivity activity = Robolectric.buildActivity(ClearWatermarkActivity.class,
                TestMedia.toolIntent(ClearWatermarkActivity.class, in)).setup().get();

        // The box is moved past the picture's bottom-right corner (video pixels are view pixels times scale).
        SelectionView box = activity.findViewById(R.id.selectionView);
        // scale converts view pixels to video pixels; a player 640 px wide, for example, gives
        // 0.5.
        float scale = 320f / activity.findViewById(R.id.videoPlayer).getWidth();
        int[] start = box.getLeftTopLocation();
        int[] end = box.getRightBottomLocation();
        float x = (start[0] + end[0]) / 2f;
        float y = (start[1] + end[1]) / 2f;
        // Grabbing the box at its centre moves it whole; the offset aims its bottom-right corner
        // at video point 330,250, beyond the 320×240 frame, so the box's final place is read back
        // afterwards rather than assumed.
        TestMedia.drag(box, x, y, x + 330 / scale - end[0], y + 250 / scale - end[1]);
        File out = save(activity);
        // The box's left-top is read after the move and turned into video pixels for the checks
        // below.
        int left = (int) (box.getLeftTopLocation()[0] * scale);
        int top = (int) (box.getLeftTopLocation()[1] * scale);
        // Inside the painted square the output must differ clearly, by more than 20 brightness
        // levels on average.
        assertTrue(difference(in, out, "30:30:280:200") > 20);
        // A full-height strip from the left edge to 2 px short of the box must stay almost
        // unchanged; the margin keeps the box's border out of the sample.
        assertTrue(difference(in, out, (left - 2) + ":240:0:0") < 3);
        // Likewise for the full-width strip above the box.
        assertTrue(difference(in, out, "320:" + (top - 2) + ":0:0") < 3);
    }

    /** Saves under a name and checks the tool's success: the screen closes and the video keeps its size. */
    private static File save(ClearWatermarkActivity activity) {
        // The save button asks for a name, which nameAndRun supplies as "clear" before running the
        // job.
        activity.findViewById(R.id.saveButton).performClick();
        TestMedia.nameAndRun("clear");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.handle_video_success), ShadowToast.getTextOfLatestToast());
        File out = new File(activity.getFilesDir(), "clear.mp4");
        // The probe prints width and height on separate lines, and the tool must not resize the
        // picture.
        assertEquals("320\n240", TestMedia.probe(out, "stream=width,height"));
        return out;
    }

    /** The mean difference in brightness between the first frames of a and b within the area (w:h:x:y). */
    private static double difference(File a, File b, String area) {
        // Two movie sources read both files, the difference blend gives each pixel's absolute
        // difference, crop keeps the area, and signalstats' YAVG for the first frame is the mean
        // brightness difference.
        return TestMedia.firstFrameTag("movie=" + a + "[a];movie=" + b + "[b];[a][b]blend=all_mode=difference,crop="
                + area + ",signalstats", "lavfi.signalstats.YAVG");
    }
}
