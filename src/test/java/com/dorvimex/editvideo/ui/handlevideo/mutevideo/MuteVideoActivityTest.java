/*
 * Drives the mute tool three ways: a normal run whose output must hold only a video stream, a run
 * on a file that is not a video, and a run whose recorded events are read back from the Room
 * database. Each test builds the activity with a path intent, clicks confirm and hands an output
 * name to TestMedia.nameAndRun. tearDown releases the event database after every test.
 */
package com.dorvimex.editvideo.ui.handlevideo.mutevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.EventPoint;

@RunWith(RobolectricTestRunner.class)
public class MuteVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        EventPointDb.destroyInstance();
    }

    @Test
    public void muteWritesTheVideoWithoutAudio() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        MuteVideoActivity activity = Robolectric.buildActivity(MuteVideoActivity.class,
                TestMedia.toolIntent(MuteVideoActivity.class, video)).setup().get();

        activity.findViewById(R.id.btn_confirm).performClick();
        TestMedia.nameAndRun("muted");

        File out = new File(activity.getFilesDir(), "muted.mp4");
        // ffprobe prints one codec type per stream, so a bare "video" means no audio stream was
        // written.
        assertEquals("video", TestMedia.probe(out, "stream=codec_type"));
        assertEquals(activity.getString(R.string.handle_tip_handle_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailingRunClosesTheProgressAndKeepsTheScreenOpen() throws Exception {
        // The file holds plain text, so the tool's run on it has to fail.
        File bad = tmp.newFile("bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        // A device's player reports it malformed too.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        info.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bad.getPath()), info);
        // The intent is built by hand and carries only the "path" extra.
        MuteVideoActivity activity = Robolectric.buildActivity(MuteVideoActivity.class,
                new Intent().putExtra("path", bad.getPath())).setup().get();

        activity.findViewById(R.id.btn_confirm).performClick();
        TestMedia.nameAndRun("broken");

        // After the failure, the progress dialog must be dismissed, no toast shown, and the screen
        // kept open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enterHandleAndCompleteEventsAreStored() {
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 1, true);
        MuteVideoActivity activity = Robolectric.buildActivity(MuteVideoActivity.class,
                TestMedia.toolIntent(MuteVideoActivity.class, video)).setup().get();

        activity.findViewById(R.id.btn_confirm).performClick();
        TestMedia.nameAndRun("muted");

        // The events are stored asynchronously, so the test polls until at least three exist.
        TestMedia.idleUntil(() -> storedEvents().size() >= 3, 10000);
        List<String> events = storedEvents();
        // Sorted because the test checks which three events were stored, not the order they were
        // stored in.
        Collections.sort(events);
        assertEquals(Arrays.asList("muteVideo complete", "muteVideo enter", "muteVideo handle"), events);
    }

    /** The stored events as "function operation"; Room refuses queries on the main thread. */
    private static List<String> storedEvents() {
        // A fresh single-thread executor is made for each call. get blocks until the query
        // finishes, any failure is rethrown as an AssertionError, and shutdown in finally lets the
        // thread end.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> {
                List<String> events = new ArrayList<>();
                for (EventPoint point : EventPointDb.getInstance().eventDao().getAllEventPoint()) {
                    // Each entry joins the function name and the operation with a space, matching
                    // expected strings such as "muteVideo enter".
                    events.add(point.functionName + " " + point.operation);
                }
                return events;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            io.shutdown();
        }
    }
}
