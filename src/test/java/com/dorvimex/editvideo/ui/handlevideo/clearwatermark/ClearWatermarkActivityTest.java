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
        int[] start = box.getLeftTopLocation();
        int[] end = box.getRightBottomLocation();
        int middleY = (start[1] + end[1]) / 2;
        TestMedia.drag(box, end[0], middleY, end[0] - 80, middleY);
        int middleX = (start[0] + end[0] - 80) / 2;
        TestMedia.drag(box, middleX, end[1], middleX, middleY);
        activity.findViewById(R.id.saveButton).performClick();
        TestMedia.nameAndRun("clear");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.handle_video_success), ShadowToast.getTextOfLatestToast());
        File out = new File(activity.getFilesDir(), "clear.mp4");
        assertEquals("320\n240", TestMedia.probe(out, "stream=width,height"));
        assertEquals(3.0, TestMedia.duration(out), 0.1);
    }
}
