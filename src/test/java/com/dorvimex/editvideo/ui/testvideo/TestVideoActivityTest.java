/*
 * Checks that a screen opened with a picked video shows the video's length and a start and an end
 * time, and that dragging the two handles of its double seek bar changes both times. Robolectric's
 * media shadows report only the data they are given. The test therefore makes a real clip through
 * TestMedia, measures it, and registers its duration and size with the shadow retriever and the
 * shadow player under the paths the activity will use.
 */
package com.dorvimex.editvideo.ui.testvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class TestVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Drops the DataRepository instance after each test so that the next test does not reuse
        // it.
        DataRepository.destroyInstance();
    }

    @Test
    public void showsDurationAndRangeAndTheDoubleSeekBarMovesThem() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "picked.mp4", 12, false);
        // TestMedia gives seconds; the duration key takes whole milliseconds as text, so for
        // example 12.04 s becomes 12040.
        int ms = (int) Math.round(TestMedia.duration(video) * 1000);
        String path = video.getAbsolutePath();
        // The retriever shadow keys its metadata by a DataSource built from the context and the
        // path's Uri, while the player shadow below keys by the plain path. Each key must match
        // how the activity sets its source.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                TestMedia.probe(video, "stream=width"));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                TestMedia.probe(video, "stream=height"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));

        Photo photo = new Photo("picked.mp4", Uri.fromFile(video), path, "video/mp4", 320, 240, ms);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestVideoActivity.class).putExtra("model", photo);
        TestVideoActivity activity = Robolectric.buildActivity(TestVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(android.R.id.content);
        List<EditText> fields = TestMedia.views(root, EditText.class);

        ArrayList<View> durationText = new ArrayList<>();
        // The clip was made 12 seconds long, so exactly one view should read 0:12.
        root.findViewsWithText(durationText, "0:12", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, durationText.size());
        // The EditTexts are read by position: indexes 1 and 2 give the start, 4 and 5 the end. At
        // launch these read 0 0 and 0 12.
        assertEquals("0 0", fields.get(1).getText() + " " + fields.get(2).getText());
        assertEquals("0 12", fields.get(4).getText() + " " + fields.get(5).getText());

        View bar = activity.findViewById(R.id.double_seek_bar);
        // 10 dp in pixels, taken as the handle inset at each end of the bar; the draggable track
        // is the width less two of these.
        float radius = 10 * activity.getResources().getDisplayMetrics().density;
        float span = bar.getWidth() - 2 * radius;
        assertTrue(span > 0);
        // The start handle moves from the left end to the middle of the track, half of 12 s,
        // giving 6. The end handle moves from the right end to three quarters of the track, giving
        // 9.
        drag(bar, radius, radius + span / 2);
        drag(bar, radius + span, radius + span * 3 / 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 6", fields.get(1).getText() + " " + fields.get(2).getText());
        assertEquals("0 9", fields.get(4).getText() + " " + fields.get(5).getText());
    }

    private static void drag(View bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
