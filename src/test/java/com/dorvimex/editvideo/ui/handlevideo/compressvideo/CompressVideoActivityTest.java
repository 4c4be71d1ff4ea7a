/*
 * Tests the compression tool. One test encodes a 640×480, 25 fps, four-second clip with sound,
 * lowers the quality bar from its preset to 50 %, and checks that the output is about half the
 * input's size. The other opens a video whose duration the retriever cannot report. It checks that
 * the screen still shows the file's size, compresses it, and keeps its length.
 */
package com.dorvimex.editvideo.ui.handlevideo.compressvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import unnamed.ConvertUtils;

@RunWith(RobolectricTestRunner.class)
public class CompressVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void compressesToTheChosenRatio() {
        // A camera-like video: far more bits a second than the 128k the tool keeps for the sound.
        File in = new File(tmp.getRoot(), "in.mp4");
        // lavfi's testsrc2 and sine sources give four seconds of moving picture and a 440 Hz tone,
        // encoded to H.264 in yuv420p and to AAC.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc2=duration=4:size=640x480:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=4", "-c:a", "aac", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", in.getPath());
        TestMedia.onDevice(in);
        CompressVideoActivity activity = Robolectric.buildActivity(CompressVideoActivity.class,
                TestMedia.toolIntent(CompressVideoActivity.class, in)).setup().get();

        // From the preset 80 % down to 50 %, a point a key press.
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // Thirty left presses, one point each, take the bar from 80 to 50.
        for (int i = 0; i < 30; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        activity.findViewById(R.id.btnPublish).performClick();
        TestMedia.nameAndRun("small");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The ratio is of file sizes: a 2,000,000-byte input must give about 1,000,000 bytes,
        // within 0.1 of half.
        double ratio = new File(activity.getFilesDir(), "small.mp4").length() / (double) in.length();
        assertEquals(0.5, ratio, 0.1);
    }

    @Test
    public void aVideoWithoutADurationOpensAndCompresses() {
        // The player can play the file, but the retriever reports no duration for it.
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        // A duration of 2000 ms and a preparation delay of 0 let the shadow player prepare the
        // file at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        CompressVideoActivity activity = Robolectric.buildActivity(CompressVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompressVideoActivity.class)
                        .putExtra("path", in.getPath())).setup().get();
        // The size label is expected to show the input's byte count as
        // ConvertUtils.byte2FitMemorySize formats it.
        TestMedia.text(activity.findViewById(android.R.id.content), "当前大小：" + ConvertUtils.byte2FitMemorySize(in.length()));

        // The bar is left untouched, so the preset ratio applies.
        activity.findViewById(R.id.btnPublish).performClick();
        TestMedia.nameAndRun("small");

        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The output must keep the 2 s length within 0.2 s even though no duration was reported.
        assertEquals(2.0, TestMedia.duration(new File(activity.getFilesDir(), "small.mp4")), 0.2);
    }
}
