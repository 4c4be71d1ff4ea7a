/*
 * Drives the background-music tool end to end under Robolectric. It generates a five-second video
 * and a four-second track, registers the track in the audio media store, and opens the tool screen
 * on the video. The test then follows the pick-audio round trip, lowers the volume, runs the job,
 * and checks the written file with ffprobe and with ffmpeg's volume detector against the source
 * track.
 */
package com.dorvimex.editvideo.ui.handlevideo.addbgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;
import com.dorvimex.editvideo.ui.common.selectaudio.SelectAudioActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AddBgmActivityTest {
    /**
     * Holds the generated media; JUnit empties it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Resets EventPointDb's shared instance after every test so none carries into the next one.
     */
    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void addsTheMusicPickedInTheAudioListAtTheChosenVolume() {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 5, false);
        File music = TestMedia.audio(tmp.getRoot(), "music.mp3", 4);
        TestMedia.onDevice(in);
        // Registering the track under the audio store's URI gives the audio list the single row it
        // waits for below.
        TestMedia.scanned(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, music);
        // Both storage permissions are granted before the screen starts, so the picker flow runs
        // as on a device where the user allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddBgmActivity activity = Robolectric.buildActivity(AddBgmActivity.class,
                TestMedia.toolIntent(AddBgmActivity.class, in)).setup().get();

        // Tapping this row starts the audio list for a result; Robolectric does not launch it, so
        // the request is read back from the shadow.
        activity.findViewById(R.id.layout_other).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The list is built from the very intent the tool sent, so it sees the same extras.
        SelectAudioActivity list = Robolectric.buildActivity(SelectAudioActivity.class, request.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvContentList);
        // Rows load asynchronously; this polls for up to 10000 ms until the one scanned track
        // shows.
        TestMedia.idleUntil(() -> rows.getChildCount() == 1, 10000);
        rows.getChildAt(0).performClick();
        // The confirm button is found by its label text, not by an id.
        TestMedia.view(list, "确定").performClick();
        assertTrue(list.isFinishing());
        // Hands the list's result code and data back to the tool as if the system had delivered
        // them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        // The volume bar starts at 1.0; five steps down give 0.5.
        SeekBar volume = activity.findViewById(R.id.seekBar_volume);
        // Each left press moves the bar one step of 0.1.
        for (int i = 0; i < 5; i++) {
            volume.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        // This view's click starts the job.
        activity.findViewById(R.id.seek_bar_video).performClick();
        TestMedia.nameAndRun("bgm");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.handle_success), ShadowToast.getTextOfLatestToast());
        File out = new File(activity.getFilesDir(), "bgm.mp4");
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // The output takes the video's 5 s, not the track's 4 s.
        assertEquals(5.0, TestMedia.duration(out), 0.1);
        // Half the amplitude is 6 dB quieter.
        assertEquals(meanVolume(music) - 6.0, meanVolume(out), 1.0);
    }

    /**
     * Returns the mean loudness in dB that ffmpeg's volumedetect filter reports, decoding to the
     * null muxer so no file is written; halving the amplitude gives 20·log10(0.5) ≈ −6.02 dB, so a
     * track at −20 dB should come out near −26, within 1 dB.
     */
    private static double meanVolume(File file) {
        String log = TestMedia.run("ffmpeg", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // The pattern allows a minus sign and decimals, as in "mean_volume: -26.1 dB"; a missing
        // match fails with the whole log as the message.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(log);
        assertTrue(log, m.find());
        return Double.parseDouble(m.group(1));
    }
}
