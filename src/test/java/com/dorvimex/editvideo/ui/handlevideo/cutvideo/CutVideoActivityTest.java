/*
 * Tests the trim tool on a five-second video. It taps the range bar at two positions computed from
 * the bar's size, runs the job, and checks the saved clip's length.
 */
package com.dorvimex.editvideo.ui.handlevideo.cutvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class CutVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void cutsTheRangeSetOnTheSeekBar() {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 5, true);
        TestMedia.onDevice(in);
        CutVideoActivity activity = Robolectric.buildActivity(CutVideoActivity.class,
                TestMedia.toolIntent(CutVideoActivity.class, in)).setup().get();

        // Drag the thumbs to 1.2 s and 3.2 s: the whole seconds 1 to 3 are cut.
        View bar = activity.findViewById(R.id.durationSeekBar);
        // The thumb radius is taken as a third of the bar's height, and the track is the width
        // less one radius at each end, so a fraction f along the track stands for f of the
        // duration.
        float radius = bar.getHeight() / 3f;
        float track = bar.getWidth() - 2 * radius;
        float y = bar.getHeight() / 2f;
        // A drag that starts and ends at one point is a press and release there; 0.24 of 5 s is
        // 1.2 s.
        TestMedia.drag(bar, radius + track * 0.24f, y, radius + track * 0.24f, y);
        // 0.64 of 5 s is 3.2 s.
        TestMedia.drag(bar, radius + track * 0.64f, y, radius + track * 0.64f, y);
        activity.findViewById(R.id.shadowLayout).performClick();
        TestMedia.nameAndRun("cut");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.deal_video_success), ShadowToast.getTextOfLatestToast());
        // Expected 2.0 s, within 0.1 s.
        assertEquals(2.0, TestMedia.duration(new File(activity.getFilesDir(), "cut.mp4")), 0.1);
    }
}
