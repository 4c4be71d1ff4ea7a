/*
 * Tests the frame-rate tool. The first test types a new rate into the screen's only text field,
 * runs the job and reads the written stream's rate with ffprobe. The second gives Robolectric's
 * media player a file it reports as playable but with no duration available, and checks that the
 * screen stays open with the rate label hidden.
 */
package com.dorvimex.editvideo.ui.handlevideo.changeframerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChangeFramerateActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void changeFrameRateWritesTheTypedRate() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        ChangeFramerateActivity activity = Robolectric.buildActivity(ChangeFramerateActivity.class,
                TestMedia.toolIntent(ChangeFramerateActivity.class, video)).setup().get();
        // The generated input runs at 10 fps, and the label is filled from it when the screen
        // opens.
        assertEquals("当前帧率：10", ((TextView) activity.findViewById(R.id.tv_frame_rate)).getText().toString());

        // The first EditText under the content view is the rate field.
        TestMedia.views(activity.findViewById(android.R.id.content), EditText.class).get(0).setText("5");
        activity.findViewById(R.id.bt_edit_framerate).performClick();
        TestMedia.nameAndRun("slow");

        File out = new File(activity.getFilesDir(), "slow.mp4");
        // The first line of the probe output belongs to the video stream; typing 5 must yield
        // exactly 5/1.
        assertEquals("5/1", TestMedia.probe(out, "stream=r_frame_rate").split("\n")[0]);
        assertEquals(activity.getString(R.string.hint_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoWithoutADurationOpensWithTheRateHidden() {
        // The player can play the file, but the retriever reports no duration for it.
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, false);
        // MediaInfo takes a duration of 2000 ms and a preparation delay of 0, so the shadow player
        // prepares the file at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The intent is built by hand with only a "path" extra rather than through
        // TestMedia.toolIntent.
        ChangeFramerateActivity activity = Robolectric.buildActivity(ChangeFramerateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeFramerateActivity.class)
                        .putExtra("path", video.getPath())).setup().get();

        // The rate label is hidden, but the screen must not close when the rate cannot be shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_frame_rate).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
