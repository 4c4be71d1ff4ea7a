package com.dorvimex.editvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.impl.InputConfirmPopupView;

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

    /** The EditTexts under the view in layout order (bound ones carry no id). */
    public static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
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
