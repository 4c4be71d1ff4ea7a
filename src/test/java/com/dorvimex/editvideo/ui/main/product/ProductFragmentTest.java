/*
 * Opens the product tab of MainActivity on files placed in the app's files folder. It checks the
 * three pages (videos, audio, images), clearing the library, and the video player, audio player
 * and image viewer that the rows start. Robolectric has no real media framework, so onDevice
 * registers ffprobe's readings of each file with the shadow retriever and player. MediaProvider is
 * registered under the MediaStore authority to receive exports. The helpers find views by exact
 * shown text, click them, and poll the main looper until a condition holds.
 */
package com.dorvimex.editvideo.ui.main.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.ui.common.audioplayer.AudioPlayerActivity;
import com.dorvimex.editvideo.ui.common.imageviewer.ImageViewerActivity;
import com.dorvimex.editvideo.ui.common.videoplayer.VideoPlayerActivity;
import com.dorvimex.editvideo.ui.main.MainActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.SpUtils;

/** The works library (product tab) and the player, audio player and viewer its rows open. */
@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {
    /**
     * The text each page shows when it has nothing to list.
     */
    private static final String EMPTY = "暂无作品，快去剪辑一个吧";
    private File dir;
    private MainActivity main;
    /**
     * Every MediaPlayer created during a test, in creation order, filled by the listener set in
     * setUp.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The screens create their players internally, so the creation listener is how the test
        // gets hold of them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void eachPageListsItsFilesAndAnEmptyPageShowsItsEmptyState() throws IOException {
        File video = onDevice(TestMedia.video(dir, "clip.mp4", 2, true));
        // Four bytes with no media in them; the video page must leave this file out, so only one
        // row appears.
        Files.write(new File(dir, "broken.mp4").toPath(), new byte[]{0, 0, 0, 8});
        File still = TestMedia.image(dir, "still.jpg", 1);
        TestMedia.image(dir, "shot.png", 1);
        File frames = new File(dir, "frames");
        frames.mkdir();
        // Two numbered images in a subfolder, which the image page lists along with the top-level
        // ones.
        TestMedia.image(frames, "frames%d.jpg", 2);
        openProductTab();

        View videoPage = page(0);
        waitFor(() -> rows(videoPage).size() == 1);
        View row = rows(videoPage).get(0);
        assertNotNull(find(row, "clip"));
        assertNotNull(find(row, sizeOf(video)));
        ImageView thumb = (ImageView) ((ViewGroup) row).getChildAt(0);
        // The thumbnail comes from the blank frame that onDevice registered for time 0.
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);

        click(main.getWindow().getDecorView(), "音频");
        View audioPage = page(1);
        waitFor(() -> find(audioPage, EMPTY) != null);
        assertTrue(rows(audioPage).isEmpty());

        click(main.getWindow().getDecorView(), "图片");
        View imagePage = page(2);
        // The four rows are still, shot, frames1 and frames2, so the subfolder's files are listed
        // as well.
        waitFor(() -> rows(imagePage).size() == 4);
        assertNotNull(find(imagePage, "still"));
        assertNotNull(find(imagePage, sizeOf(still)));
        assertNotNull(find(imagePage, "shot"));
        assertNotNull(find(imagePage, "frames1"));
        assertNotNull(find(imagePage, "frames2"));
        assertNull(find(imagePage, EMPTY));
        for (View cell : rows(imagePage)) {
            ImageView picture = (ImageView) ((ViewGroup) cell).getChildAt(0);
            // Pictures load after their rows appear, so each cell is awaited in turn.
            waitFor(() -> picture.getDrawable() != null);
        }
    }

    @Test
    public void clearingTheLibraryAfterItsConfirmEmptiesTheFolderAndAllPages() {
        onDevice(TestMedia.video(dir, "clip.mp4", 2, false));
        onDevice(TestMedia.audio(dir, "song.mp3", 2));
        TestMedia.image(dir, "still.jpg", 1);
        File frames = new File(dir, "frames");
        frames.mkdir();
        TestMedia.image(frames, "frames%d.jpg", 2);
        openProductTab();
        waitFor(() -> rows(page(0)).size() == 1);

        click(main.getWindow().getDecorView(), "清空");
        ConfirmPopupView confirm = latestPopup();
        assertEquals("确定清空作品库吗", confirm.tv_content.getText().toString());
        confirm.tv_confirm.performClick();

        // The frames subfolder is gone too, not only the files at the top level.
        assertEquals(0, dir.listFiles().length);
        for (int i = 0; i < 3; i++) {
            View page = page(i);
            waitFor(() -> find(page, EMPTY) != null);
            assertTrue(rows(page).isEmpty());
        }
    }

    @Test
    public void aVideoRowPlaysItsFileAndItsMenuShowsInformationExportsAndDeletes() {
        File video = onDevice(TestMedia.video(dir, "clip.mp4", 2, true));
        openProductTab();
        waitFor(() -> rows(page(0)).size() == 1);
        click(page(0), "clip");

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("path"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The player is created and started asynchronously, and the first player recorded must be
        // the one playing.
        waitFor(() -> !players.isEmpty() && players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(players.get(0)).getDataSource());
        View screen = player.getWindow().getDecorView();

        click(screen, "更多");
        click(screen, "视频信息");
        String info = latestPopup().tv_content.getText().toString();
        // The popup lists the duration with three decimals, then width and height on their own
        // lines, all from the metadata onDevice registered. For example, a 2-second clip begins
        // "2.000s".
        assertTrue(info, info.startsWith(String.format("时长：%.3fs\n宽度：320\n高度：240\n", TestMedia.duration(video))));
        assertTrue(info, info.contains("大小：" + sizeOf(video)));

        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // A failing export runs first and leaves the failure toast as the latest, so the wait
        // below passes only on a new success toast.
        exportFails(media, screen, "导出到相册");
        click(screen, "更多");
        click(screen, "导出到相册");
        waitFor(() -> "已导出至手机的相册".equals(ShadowToast.getTextOfLatestToast()));
        assertExported(media, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", video);

        click(screen, "更多");
        click(screen, "删除视频");
        assertFalse(video.exists());
        // Deleting the file closes the player screen.
        waitFor(player::isFinishing);
    }

    @Test
    public void aVideoWhoseMetadataHasNoBitrateShowsTheRestOfItsInformation() {
        File video = TestMedia.video(dir, "plain.mp4", 2, false);
        String path = video.getPath();
        // Only duration and width are registered here, with no bitrate, unlike onDevice.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("path", path).putExtra("title", "plain");
        View screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get().getWindow().getDecorView();

        click(screen, "更多");
        click(screen, "视频信息");
        String info = latestPopup().tv_content.getText().toString();
        assertTrue(info, info.startsWith("时长：2.000s\n宽度：320\n"));
        // With no bitrate known, the information must leave out the bitrate line and still show
        // the rest.
        assertFalse(info, info.contains("比特率"));
    }

    @Test
    public void anAudioRowPlaysPausesSeeksExportsAndDeletes() throws IOException {
        File audio = onDevice(TestMedia.audio(dir, "song.mp3", 3));
        // As with the broken video, this file must not get a row.
        Files.write(new File(dir, "broken.mp3").toPath(), new byte[]{0, 0, 0, 8});
        openProductTab();
        click(main.getWindow().getDecorView(), "音频");
        waitFor(() -> rows(page(1)).size() == 1);
        // A 3-second track's length shows as "0:3", minutes and then seconds, without padding.
        assertNotNull(find(page(1), "0:3"));
        assertNotNull(find(page(1), sizeOf(audio)));
        click(page(1), "song");

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The record turns forever; frames are drawn when the clock moves, not all at once.
        ShadowChoreographer.setPaused(true);
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        // 100 ms of looper time is enough for the player to be created and started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MediaPlayer mediaPlayer = players.get(0);
        assertEquals(DataSource.toDataSource(audio.getPath()), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
        View screen = player.getWindow().getDecorView();
        assertNotNull(find(screen, "0:3"));

        player.findViewById(R.id.play_layout).performClick();
        assertFalse(mediaPlayer.isPlaying());
        player.findViewById(R.id.play_layout).performClick();
        assertTrue(mediaPlayer.isPlaying());

        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        // Two thirds of the way along the track between the paddings. For example, a width of 300
        // with 15 of padding on each side gives x = 15 + 270 × 2/3 = 195.
        float x = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 2 / 3f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The progress must land at two thirds of max, within 50.
        assertEquals(seekBar.getMax() * 2 / 3f, seekBar.getProgress(), 50);
        // The player must have seeked to the position the bar shows, within 50.
        assertEquals(seekBar.getProgress(), mediaPlayer.getCurrentPosition(), 50);

        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        exportFails(media, screen, "导出到手机");
        click(screen, "更多");
        click(screen, "导出到手机");
        waitFor(() -> "已导出至手机Music目录".equals(ShadowToast.getTextOfLatestToast()));
        assertExported(media, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", audio);

        click(screen, "更多");
        click(screen, "删除音频");
        assertFalse(audio.exists());
        waitFor(player::isFinishing);
    }

    @Test
    public void anAudioPlayerTurnedWithThePhoneStopsItsProgressUpdates() throws InterruptedException {
        File audio = onDevice(TestMedia.audio(dir, "song.mp3", 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class)
                .putExtra("path", audio.getPath()).putExtra("title", "song");
        ShadowChoreographer.setPaused(true);
        ActivityController<AudioPlayerActivity> controller = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of clock time, the track must still be playing.
        assertTrue(players.get(0).isPlaying());

        // Turning the phone destroys the screen but keeps its view model for the next one.
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver, such as those from an update after the screen is
        // gone, go to this list instead of the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Sets the flag that isChangingConfigurations reads, so the destroy below looks like
            // one caused by turning the phone.
            ReflectionHelpers.setField(controller.get(), "mChangingConfigurations", true);
            controller.pause().stop().destroy();
            // The updates tick on a second of real time.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores RxJava's default handlers so later tests are unaffected.
            RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void anAudioThatCannotBeReadOpensWithoutPlaying() {
        File audio = new File(dir, "gone.mp3");
        // Setting this path as a data source throws, as it would for a missing file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio.getPath()), new IOException("No such file"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class)
                .putExtra("path", audio.getPath()).putExtra("title", "gone");
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        player.findViewById(R.id.play_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNotNull(find(player.getWindow().getDecorView(), "gone"));
        // The tap on play makes a second player, which must not be playing.
        assertEquals(2, players.size());
        assertFalse(players.get(1).isPlaying());
    }

    @Test
    public void anImageRowOpensTheViewerWhichExportsGifsApartAndDeletes() {
        File gif = TestMedia.image(dir, "anim.gif", 3);
        File still = TestMedia.image(dir, "still.jpg", 1);
        openProductTab();
        click(main.getWindow().getDecorView(), "图片");
        waitFor(() -> rows(page(2)).size() == 2);

        click(page(2), "anim");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row passes the file's path to the viewer in the "path" extra.
        assertEquals(gif.getPath(), intent.getStringExtra("path"));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.image_view);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(find(viewer.getWindow().getDecorView(), "anim"));
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        exportFails(media, viewer.getWindow().getDecorView(), "导出到相册");
        click(viewer.getWindow().getDecorView(), "更多");
        click(viewer.getWindow().getDecorView(), "导出到相册");
        waitFor(() -> "已导出至手机的相册".equals(ShadowToast.getTextOfLatestToast()));
        // The GIF goes to the images collection as image/gif with the same length and codec as the
        // file, not turned into a still.
        assertExported(media, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/gif", gif);
        viewer.finish();
        // Clears the toasts, so the wait for the next export's success text cannot match the GIF's
        // toast.
        ShadowToast.reset();

        click(page(2), "still");
        viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView picture = viewer.findViewById(R.id.image_view);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The viewer shows the JPEG at its full 320x240 size.
        assertEquals(320, picture.getDrawable().getIntrinsicWidth());
        assertEquals(240, picture.getDrawable().getIntrinsicHeight());
        View screen = viewer.getWindow().getDecorView();
        click(screen, "更多");
        click(screen, "导出到相册");
        waitFor(() -> "已导出至手机的相册".equals(ShadowToast.getTextOfLatestToast()));
        assertExported(media, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", still);

        click(screen, "更多");
        click(screen, "删除图片");
        assertFalse(still.exists());
        // Deleting one image leaves the other in place.
        assertTrue(gif.exists());
        waitFor(viewer::isFinishing);
    }

    @Test
    public void aPageLeftBeforeItsScanStartsStillSavesWhatTheScanFound() {
        File still = TestMedia.image(dir, "still.jpg", 1);
        List<Runnable> background = new ArrayList<>();
        // Background work is queued in a list instead of running, so the screen can be destroyed
        // before the page's scan begins.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(background::add));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            click(main.getWindow().getDecorView(), "作品");
            click(main.getWindow().getDecorView(), "图片");
            controller.pause().stop().destroy();
            // Runs the queued tasks in order, including any they queue themselves, until none
            // remain.
            while (!background.isEmpty()) {
                background.remove(0).run();
            }
        } finally {
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The images the scan found must still reach the stored history under this key.
        assertTrue(SpUtils.getInstance().getString("SP_HISTORY_IMAGE").contains(still.getPath()));
    }

    // --- helpers ---

    /**
     * MediaStore's provider as far as exporting needs it: records inserts and takes what is written to them; while
     * full, as when its storage is unavailable, it takes nothing in.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * When true, insert returns null, which the screens report as a failed export.
         */
        boolean full;
        /**
         * The three lists stay parallel: entry i holds the collection, the values and the file of
         * insert number i + 1.
         */
        final List<Uri> collections = new ArrayList<>();
        final List<ContentValues> inserts = new ArrayList<>();
        final List<File> written = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            if (full) {
                return null;
            }
            collections.add(uri);
            inserts.add(values);
            // Files are named media1, media2 and so on in the cache folder, after the insert
            // count.
            written.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + inserts.size()));
            // The returned id is the insert count, starting at 1; for example, the second insert
            // returns id 2.
            return ContentUris.withAppendedId(uri, inserts.size());
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Maps the id back to its file: id 2 opens written.get(1), which is media2.
            return ParcelFileDescriptor.open(written.get((int) ContentUris.parseId(uri) - 1),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** With the media store full, the screen's export says it failed; the next tap comes after the click throttle. */
    private static void exportFails(MediaProvider media, View screen, String export) {
        // Set only around this one export, then cleared so the next export succeeds.
        media.full = true;
        click(screen, "更多");
        click(screen, export);
        waitFor(() -> "导出失败".equals(ShadowToast.getTextOfLatestToast()));
        media.full = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The last export went into the collection under the file's name and type, with the file's content. */
    private static void assertExported(MediaProvider media, Uri collection, String mimeType, File file) {
        // Only the most recent insert is checked; earlier successful exports stay in the lists.
        int last = media.inserts.size() - 1;
        assertEquals(collection, media.collections.get(last));
        assertEquals(file.getName(), media.inserts.get(last).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(mimeType, media.inserts.get(last).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        File out = media.written.get(last);
        // Equal length and the same codecs from ffprobe show that the content was copied whole.
        assertEquals(file.length(), out.length());
        assertEquals(TestMedia.probe(file, "stream=codec_name"), TestMedia.probe(out, "stream=codec_name"));
    }

    /** The popup the screen showed last. */
    private static ConfirmPopupView latestPopup() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (ConfirmPopupView) content.getChildAt(0);
    }

    /** Sets up what a device's media framework reports for the file, read with ffprobe. */
    private static File onDevice(File file) {
        String path = file.getPath();
        // ffprobe's seconds are rounded to milliseconds; for example, 2.0 s becomes 2000.
        long ms = Math.round(TestMedia.duration(file) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE,
                TestMedia.probe(file, "format=bit_rate"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        String[] size = TestMedia.probe(file, "stream=width,height").split("\n");
        // Two lines mean that width and height came back, as for a file with a video stream;
        // otherwise only duration and bitrate are registered.
        if (size.length == 2) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            // Only the first line of the frame count, the first stream's, is kept.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT,
                    TestMedia.probe(file, "stream=nb_frames").split("\n")[0]);
            // A blank bitmap of the video's size is registered as the frame at time 0, which the
            // list thumbnails read.
            ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(Integer.parseInt(size[0]),
                    Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888));
        }
        return file;
    }

    /** The size as the library shows it; the test files are all between 1 KB and 1 MB. */
    private static String sizeOf(File file) {
        // Bytes divided by 1024 with two decimals; for example, 2048 bytes shows as "2.00KB".
        return String.format("%.2fKB", file.length() / 1024.0);
    }

    private void openProductTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), "作品");
    }

    /** The view of the library's page: 0 videos, 1 audio, 2 images. */
    private View page(int index) {
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id. So the product
        // tab is "f1", and its pages are "f0" to "f2" in its child fragment manager.
        Fragment product = main.getSupportFragmentManager().findFragmentByTag("f1");
        return product.getChildFragmentManager().findFragmentByTag("f" + index).getView();
    }

    /** The rows the page's list shows; none while its empty state shows. */
    private static List<View> rows(View page) {
        // The list is the page's first child; when the empty state shows instead, the list is
        // hidden.
        RecyclerView list = (RecyclerView) ((ViewGroup) page).getChildAt(0);
        List<View> rows = new ArrayList<>();
        if (list.isShown()) {
            // Only the children attached to the list count, which are the rows laid out at the
            // moment.
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The shown text view with exactly this text, or null. */
    private static View find(View root, String text) {
        // Hidden views, and everything under them, are skipped.
        if (!root.isShown()) {
            return null;
        }
        // An exact match, not a substring: "clip" does not match "clip.mp4".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Searches depth-first in child order, and the first match wins.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    private static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Text views inside rows may not take clicks themselves, so the click goes to the closest
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Drains the main looper so the click's effects have happened by the time click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        TestMedia.idleUntil(() -> {
            // Each poll advances the main looper's clock by 20 ms, letting delayed tasks run,
            // before checking the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 10000);
    }
}
