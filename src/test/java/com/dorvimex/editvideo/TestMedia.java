package com.dorvimex.editvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test media made with Debian's ffmpeg, ffprobe read-outs, and waits on the paused main looper. */
public final class TestMedia {
    private TestMedia() {
    }

    /** A 320x240 video of the given length, with a tone when audio is asked for. */
    public static File video(File dir, String name, int seconds, boolean audio) {
        File out = new File(dir, name);
        List<String> argv = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=10"));
        if (audio) {
            argv.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        argv.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", out.getPath()));
        run(argv.toArray(new String[0]));
        return out;
    }

    /** A still image, or with "%d" in the name a numbered run of count images. */
    public static File image(File dir, String name, int count) {
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + count + ":size=320x240:rate=1",
                "-frames:v", String.valueOf(count), out.getPath());
        return out;
    }

    /** An audio file of the given length. */
    public static File audio(File dir, String name, int seconds) {
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, out.getPath());
        return out;
    }

    /** ffprobe's values for the entries, e.g. "stream=codec_type" or "format=duration", one a line. */
    public static String probe(File file, String entries) {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath()).trim();
    }

    public static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** The tag a lavfi graph (e.g. "movie=PATH,signalstats") sets on its first frame, e.g. lavfi.signalstats.YAVG. */
    public static double firstFrameTag(String graph, String tag) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-f", "lavfi", "-i", graph, "-read_intervals", "%+#1",
                "-show_entries", "frame_tags=" + tag, "-of", "default=nw=1:nk=1").trim());
    }

    /**
     * The intent EditFragment starts a tool with: the picked video under "model" and its path under "path".
     * The host's media player and metadata retriever learn the video as a device would report it.
     */
    public static Intent toolIntent(Class<?> tool, File video) {
        int ms = (int) (duration(video) * 1000);
        String[] size = probe(video, "stream=width,height").split("\\s+");
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT,
                probe(video, "stream=nb_frames").split("\\s+")[0]);
        Photo photo = new Photo(video.getName(), Uri.fromFile(video), video.getPath(), "video/mp4",
                Integer.parseInt(size[0]), Integer.parseInt(size[1]), ms);
        return new Intent(RuntimeEnvironment.getApplication(), tool)
                .putExtra("model", photo).putExtra("path", video.getPath());
    }

    /** Types the name into the open name popup, confirms it, and idles until the progress popup has closed. */
    public static void nameAndRun(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        InputConfirmPopupView popup =
                (InputConfirmPopupView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        popup.et_input.setText(name);
        popup.tv_confirm.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing(), 60000);
    }

    /** What the device reports for a video file: its metadata, read with ffprobe, and a playable player source. */
    public static void onDevice(File video) {
        String[] size = probe(video, "stream=width,height").split("\\s+");
        long millis = (long) (duration(video) * 1000);
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) millis, 0));
    }

    /** Puts a file the test made into the device's media store, as its media scanner would. */
    public static void scanned(Uri table, File file) {
        Application app = RuntimeEnvironment.getApplication();
        if (mediaStoreOf != app) {
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            mediaStoreOf = app;
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.TITLE, file.getName());
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        boolean audio = table.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        if (audio) {
            row.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        } else {
            String[] size = probe(file, "stream=width,height").split("\\s+");
            row.put(MediaStore.MediaColumns.WIDTH, Integer.parseInt(size[0]));
            row.put(MediaStore.MediaColumns.HEIGHT, Integer.parseInt(size[1]));
        }
        if (!table.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            row.put(MediaStore.MediaColumns.DURATION, (long) (duration(file) * 1000));
        }
        app.getContentResolver().insert(table, row);
    }

    private static Application mediaStoreOf;

    /** The media store of the test's device: one table each for video, images and audio, answered by SQL. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"video", "images", "audio"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _data TEXT,"
                        + " mime_type TEXT, width INTEGER, height INTEGER, duration INTEGER, _size INTEGER,"
                        + " date_modified INTEGER, is_music INTEGER)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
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

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted, in the view's own pixels. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one shown view whose text or content description contains the given text. */
    public static View view(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(v -> !v.isShown());
        assertEquals("views showing " + text, 1, found.size());
        return found.get(0);
    }

    /** The text field of the screen that shows the given hint. */
    public static EditText field(Activity activity, String hint) {
        ArrayList<View> fields = activity.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
        for (View view : fields) {
            if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out after " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The views of the type under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text view under root showing exactly this text; fails when there is none. */
    public static TextView text(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Runs ffmpeg or ffprobe with the argv; fails on a non-zero exit. Returns the output. */
    public static String run(String... argv) {
        try {
            Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(output, 0, process.waitFor());
            return output;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
