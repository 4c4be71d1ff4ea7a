/*
 * Robolectric tests that open video tool screens with an ffmpeg-made clip, press the start control
 * while an input is missing, and check that a toast is all that happens. No dialog may open, and
 * for the rate, size and interval tools the files directory must stay empty. toolIntent registers
 * the clip's metadata with the shadow media player and retriever, so ffmpeg and ffprobe must be on
 * the path.
 */
package com.dorvimex.editvideo.ui.handlevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.room.eventpoint.EventPointDb;
import com.dorvimex.editvideo.ui.handlevideo.addbgm.AddBgmActivity;
import com.dorvimex.editvideo.ui.handlevideo.addwatermark.AddWatermarkActivity;
import com.dorvimex.editvideo.ui.handlevideo.changeframerate.ChangeFramerateActivity;
import com.dorvimex.editvideo.ui.handlevideo.concatvideo.ConcatVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageActivity;
import com.dorvimex.editvideo.ui.handlevideo.imgtovideo.ImgToVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.scalevideo.ScaleVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The checks the tool screens make on their input before they ask for a name: a toast, and no name
 * popup, so nothing runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolInputChecksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after each test, so the EventPointDb singleton is not carried into the next test's
        // application.
        EventPointDb.destroyInstance();
    }

    @Test
    public void toolsMissingAnInputOnlySaySo() {
        // A 2-second 320x240 clip at 10 frames per second, with an audio tone.
        File in = TestMedia.video(tmp.getRoot(), "in.mp4", 2, true);
        // onDevice registers metadata under the plain path, while toolIntent registers it under a
        // DataSource, so either lookup finds the clip.
        TestMedia.onDevice(in);

        Activity concat = Robolectric.buildActivity(ConcatVideoActivity.class,
                TestMedia.toolIntent(ConcatVideoActivity.class, in)).setup().get();
        concat.findViewById(R.id.btnConcat).performClick();
        // The toast text is compared exactly, so a reworded message fails the test.
        assertEquals("请选择合并视频", ShadowToast.getTextOfLatestToast());

        Activity bgm = Robolectric.buildActivity(AddBgmActivity.class,
                TestMedia.toolIntent(AddBgmActivity.class, in)).setup().get();
        bgm.findViewById(R.id.seek_bar_video).performClick();
        assertEquals("请选择背景音乐", ShadowToast.getTextOfLatestToast());

        Activity watermark = Robolectric.buildActivity(AddWatermarkActivity.class,
                TestMedia.toolIntent(AddWatermarkActivity.class, in)).setup().get();
        watermark.findViewById(R.id.confirmButton).performClick();
        assertEquals("请选择水印图片", ShadowToast.getTextOfLatestToast());

        // This screen is built without an intent, since its inputs are a folder name and a rate
        // typed into fields.
        Activity images = Robolectric.buildActivity(ImgToVideoActivity.class).setup().get();
        // field matches the EditText by its exact hint among focusable views, so a changed hint
        // makes it throw.
        TestMedia.field(images, "图片目录（手机存储下的目录名）").setText("t6-no-such-folder");
        TestMedia.field(images, "帧率（每秒几张图片）").setText("5");
        images.findViewById(R.id.btnStart).performClick();
        assertEquals("图片目录不存在，请创建设置的目录", ShadowToast.getTextOfLatestToast());

        // Four toasts, one per screen, show no check fired twice; the null latest dialog shows no
        // name popup opened.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyRateSizeOrIntervalShowsItsToastAndRunsNothing() {
        // A 1-second clip; it is not passed to onDevice here, so toolIntent alone registers its
        // metadata.
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 1, true);

        assertRefused(ChangeFramerateActivity.class, video, R.id.bt_edit_framerate, "请输入帧率");
        assertRefused(ScaleVideoActivity.class, video, R.id.confirm_button, "请输入缩放后宽度或高度");
        assertRefused(GetImageActivity.class, video, R.id.preview_gl_surface, "请输入秒数");
    }

    /**
     * Builds a fresh screen from toolIntent, clicks the control, and requires the given toast, no
     * dialog and no file written.
     */
    private void assertRefused(Class<? extends Activity> tool, File video, int button, String toast) {
        Activity activity = Robolectric.buildActivity(tool, TestMedia.toolIntent(tool, video)).setup().get();

        activity.findViewById(button).performClick();

        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // getFilesDir creates the directory when needed, so list() gives an empty array rather
        // than null when nothing was written.
        assertEquals(0, activity.getFilesDir().list().length);
    }
}
