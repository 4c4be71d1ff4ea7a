/*
 * Checks the watermark tool. It generates a three-second video and a 64×64 solid-red PNG,
 * registers the PNG in the image media store, and overlays the image chosen in the picker dialog
 * on the video. Success is judged by the toast, the closed screen, and ffmpeg's chroma statistics
 * over the mark's area on the first frame of input and output.
 */
package com.dorvimex.editvideo.ui.handlevideo.addwatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AddWatermarkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void overlaysTheImagePickedInThePicker() {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 3, true);
        File mark = new File(tmp.getRoot(), "mark.png");
        // ffmpeg's lavfi color source writes a single 64×64 red frame as the PNG mark.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=red:size=64x64", "-frames:v", "1", mark.getPath());
        TestMedia.onDevice(in);
        // Only this image is scanned into the image store, so it is the picker's first entry.
        TestMedia.scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mark);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddWatermarkActivity activity = Robolectric.buildActivity(AddWatermarkActivity.class,
                TestMedia.toolIntent(AddWatermarkActivity.class, in)).setup().get();

        activity.findViewById(R.id.watermarkImage).performClick();
        // Picks the first entry of the dialog that the image tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        activity.findViewById(R.id.confirmButton).performClick();
        TestMedia.nameAndRun("marked");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.handle_success), ShadowToast.getTextOfLatestToast());
        // The image lies at 10,10: there the red difference of the first picture rises far above the input's.
        File out = new File(activity.getFilesDir(), "marked.mp4");
        // Comparing against the input's own value keeps the check independent of what the test
        // picture shows there; red raises V strongly, so a gap above 50 means the mark is present.
        assertTrue(redness(out) > redness(in) + 50);
    }

    /** The mean red difference (V) of a square inside the watermark's place on the first picture. */
    private static double redness(File video) {
        // The crop takes a 40×40 square from 20,20 to 60,60, well inside a 64×64 mark at 10,10
        // that covers 10 to 74; signalstats measures the single decoded frame and the metadata
        // filter prints VAVG to stdout.
        String log = TestMedia.run("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "crop=40:40:20:20,signalstats,metadata=print:key=lavfi.signalstats.VAVG:file=-", "-f", "null", "-");
        // Reads the first VAVG value; a log without one fails the assertion and shows the log.
        Matcher m = Pattern.compile("VAVG=([\\d.]+)").matcher(log);
        assertTrue(log, m.find());
        return Double.parseDouble(m.group(1));
    }
}
