/*
 * Tests the speed tool. A two-second video opens, arrow keys push the speed bar to its maximum,
 * and the job runs. ffprobe then checks that the written sound lasts half as long, alongside the
 * success toast and the closed screen.
 */
package com.dorvimex.editvideo.ui.handlevideo.changespeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.SeekBar;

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
public class ChangeSpeedActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void changeSpeedDividesTheDurationBySpeed() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        ChangeSpeedActivity activity = Robolectric.buildActivity(ChangeSpeedActivity.class,
                TestMedia.toolIntent(ChangeSpeedActivity.class, video)).setup().get();

        // The user moves the bar from 1.0 to its end, 2.0.
        SeekBar bar = activity.findViewById(R.id.speed_seek_bar);
        // Ten right presses take the bar from 1.0 to 2.0, so each step is 0.1; the bar clamps at
        // its maximum, so extra presses would not go further.
        for (int i = 0; i < 10; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        activity.findViewById(R.id.bt_edit_speed).performClick();
        TestMedia.nameAndRun("fast");

        File out = new File(activity.getFilesDir(), "fast.mp4");
        // The sound's length is exact; the picture keeps its 10 fps and may run a frame or two longer.
        String[] durations = TestMedia.probe(out, "stream=duration").split("\n");
        // durations holds one line per stream and index 1 is the sound, so at speed 2.0 a 2 s
        // input must give 1.0 s, within 0.05 s.
        assertEquals(TestMedia.duration(video) / 2, Double.parseDouble(durations[1]), 0.05);
        assertEquals(activity.getString(R.string.hint_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
