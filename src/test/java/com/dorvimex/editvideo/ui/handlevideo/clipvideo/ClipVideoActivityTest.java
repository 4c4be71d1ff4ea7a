/*
 * Tests the crop tool. Two edge drags narrow and shorten the selection box over a three-second
 * 320×240 video, and the video is saved. ffprobe then checks that the output's size equals the
 * box's size converted to video pixels.
 */
package com.dorvimex.editvideo.ui.handlevideo.clipvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class ClipVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void cropsTheVideoToTheBox() {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 3, true);
        TestMedia.onDevice(in);
        ClipVideoActivity activity = Robolectric.buildActivity(ClipVideoActivity.class,
                TestMedia.toolIntent(ClipVideoActivity.class, in)).setup().get();

        // The box starts as the middle half: narrow it below its distance from the left edge (the case the old
        // width check widened), and raise its bottom edge so it lies inside the picture.
        SelectionView box = activity.findViewById(R.id.selectionView);
        int[] start = box.getLeftTopLocation();
        int[] end = box.getRightBottomLocation();
        int middleY = (start[1] + end[1]) / 2;
        // Pulls the right edge 100 px to the left at mid-height.
        TestMedia.drag(box, end[0], middleY, end[0] - 100, middleY);
        int middleX = (start[0] + end[0] - 100) / 2;
        // Grabs the bottom edge at the new horizontal middle and lifts it to mid-height.
        TestMedia.drag(box, middleX, end[1], middleX, middleY);
        int[] leftTop = box.getLeftTopLocation();
        int[] rightBottom = box.getRightBottomLocation();
        // Confirms that the box really has the shape the test is about before saving.
        assertTrue(rightBottom[0] - leftTop[0] < leftTop[0]);
        activity.findViewById(R.id.saveButton).performClick();
        TestMedia.nameAndRun("clip");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.handle_video_success), ShadowToast.getTextOfLatestToast());
        // scale is video pixels per view pixel, from the 320-px frame against the player's width.
        float scale = 320f / activity.findViewById(R.id.videoPlayer).getWidth();
        // The probe prints width then height on separate lines; splitting on whitespace yields
        // both.
        String[] size = TestMedia.probe(new File(activity.getFilesDir(), "clip.mp4"), "stream=width,height").split("\\s+");
        // yuv420p crops to even sizes.
        assertEquals((int) ((rightBottom[0] - leftTop[0]) * scale) & ~1, Integer.parseInt(size[0]));
        // Both sides drop to even numbers by clearing the low bit: a box 151 view px high at scale
        // 0.5 gives 75.5, truncated to 75, then 74.
        assertEquals((int) ((rightBottom[1] - leftTop[1]) * scale) & ~1, Integer.parseInt(size[1]));
    }
}
