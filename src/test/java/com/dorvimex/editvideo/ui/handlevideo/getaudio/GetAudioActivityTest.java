/*
 * Tests the audio-extraction tool. A two-second video with sound is opened and the job is run
 * under the name "sound". The result must be an MP3 as long as the video, with the success toast
 * shown and the screen closed.
 */
package com.dorvimex.editvideo.ui.handlevideo.getaudio;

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
public class GetAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void getAudioWritesAnMp3OfTheVideosLength() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        GetAudioActivity activity = Robolectric.buildActivity(GetAudioActivity.class,
                TestMedia.toolIntent(GetAudioActivity.class, video)).setup().get();

        activity.findViewById(R.id.shadow_layout).performClick();
        TestMedia.nameAndRun("sound");

        File out = new File(activity.getFilesDir(), "sound.mp3");
        // The probe prints one codec name per stream, so a lone "mp3" also means the file holds no
        // other stream.
        assertEquals("mp3", TestMedia.probe(out, "stream=codec_name"));
        // The lengths must match within 0.1 s.
        assertEquals(TestMedia.duration(video), TestMedia.duration(out), 0.1);
        assertEquals(activity.getString(R.string.deal_video_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
