/*
 * Builds one clip whose picture fades in from black and whose tone fades in from silence. It then
 * runs the reverse tool once per mode and checks the first frame of each output. A bright first
 * picture shows the picture was reversed, and a quiet or loud first audio frame shows whether the
 * sound kept its order or was reversed too.
 */
package com.dorvimex.editvideo.ui.handlevideo.reversevideo;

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
public class ReverseVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void eachModeReversesThePictureAndTreatsTheSoundItsWay() {
        // Picture and sound both fade in, so their first frames are dark and quiet.
        File video = new File(tmp.getRoot(), "in.mp4");
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=white:s=320x240:r=10:d=2,fade=t=in:st=0:d=2", "-f", "lavfi", "-i",
                "sine=f=440:d=2,afade=t=in:st=0:d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                video.getPath());
        // Mode 0 keeps the sound in its order, mode 1 drops it, and mode 2 reverses it. streams
        // holds the ffprobe codec types each mode's output must have.
        int[] buttons = {R.id.rb_reverse_nothing_audio, R.id.rb_reverse_no_audio, R.id.rb_reverse};
        String[] streams = {"video\naudio", "video", "video\naudio"};
        for (int mode = 0; mode < 3; mode++) {
            ReverseVideoActivity activity = Robolectric.buildActivity(ReverseVideoActivity.class,
                    TestMedia.toolIntent(ReverseVideoActivity.class, video)).setup().get();

            activity.findViewById(buttons[mode]).performClick();
            activity.findViewById(R.id.btn_confirm).performClick();
            TestMedia.nameAndRun("back" + mode);

            File out = new File(activity.getFilesDir(), "back" + mode + ".mp4");
            assertEquals(streams[mode], TestMedia.probe(out, "stream=codec_type"));
            // Reversed, the clip starts where the fade ends at full white, so the first frame's
            // average luma must exceed 200.
            assertTrue(TestMedia.firstFrameTag("movie=" + out + ",signalstats", "lavfi.signalstats.YAVG") > 200);
            // Mode 1 has no audio stream to measure.
            if (mode != 1) {
                double rms = TestMedia.firstFrameTag("amovie=" + out + ",astats=metadata=1",
                        "lavfi.astats.Overall.RMS_level");
                // Sound in its original order starts in the fade's silence, below -50 dB. Reversed
                // sound starts at the tone's full level, above -40 dB.
                assertTrue("mode " + mode + ": " + rms, mode == 0 ? rms < -50 : rms > -40);
            }
            assertEquals(activity.getString(R.string.handle_tip_handle_success), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
