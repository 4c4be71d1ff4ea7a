/*
 * Tests the edit tab's tool grid through MainActivity. With storage permission, a tap lists the
 * scanned videos in a picker filtered by the tool's limits, and the chosen video starts the tool
 * with its path. Without permission, a confirm popup comes first; its confirm requests storage,
 * and the answer decides between the picker and a toast pointing to the settings. Two videos of 3
 * and 21 seconds are made once for the class. Before each test, setUp gives them last-modified
 * times and registers them with the media store, then builds a fresh MainActivity.
 */
package com.dorvimex.editvideo.ui.main.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.ui.handlevideo.cutvideo.CutVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.imgtovideo.ImgToVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.reversevideo.ReverseVideoActivity;
import com.dorvimex.editvideo.ui.main.MainActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

/** The edit tab's tool grid: a tap checks storage access, opens the video picker and starts the tool. */
@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {
    /**
     * Class-wide, so the two videos made once in makeVideos last for every test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static File shortVideo;
    private static File longVideo;

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @BeforeClass
    public static void makeVideos() {
        shortVideo = TestMedia.video(tmp.getRoot(), "short.mp4", 3, false);
        longVideo = TestMedia.video(tmp.getRoot(), "long.mp4", 21, false);
    }

    @Before
    public void setUp() {
        // The long video gets the later time, which puts it first in the picker.
        shortVideo.setLastModified(1000);
        longVideo.setLastModified(2000);
        TestMedia.scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shortVideo);
        TestMedia.scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, longVideo);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    @Test
    public void withStorageATapPicksAVideoWithinTheToolsLimitsAndStartsTheTool() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        tapTool(0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择视频", shadowOf(picker).getTitle().toString());
        ListAdapter items = picker.getListView().getAdapter();
        assertEquals(2, items.getCount());
        // The newest file comes first, and each entry shows the file name and its length in
        // seconds.
        assertEquals("long.mp4  21秒", items.getItem(0));
        assertEquals("short.mp4  3秒", items.getItem(1));
        shadowOf(picker).clickOnItem(0);
        assertTool(CutVideoActivity.class, longVideo);

        // Tool 11 lists only the 3-second video, so its limit leaves out the 21-second one.
        tapTool(11);
        picker = ShadowAlertDialog.getLatestAlertDialog();
        items = picker.getListView().getAdapter();
        assertEquals(1, items.getCount());
        assertEquals("short.mp4  3秒", items.getItem(0));
        shadowOf(picker).clickOnItem(0);
        assertTool(ReverseVideoActivity.class, shortVideo);
    }

    @Test
    public void imagesToVideoOpensItsScreenWithoutThePicker() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The images-to-video tool starts with no extras and without a picker.
        tapTool(17);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgToVideoActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutStorageTheConfirmAsksForItAndAGrantOpensThePicker() {
        tapTool(0);
        ConfirmPopupView explanation = latestPopup();
        assertEquals("选择视频需要使用存储功能进行相册选择", explanation.tv_content.getText().toString());
        explanation.tv_confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the grant, not the request itself, opens the picker.
        answerStorageRequest(true);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        // Item 1 is the short video, the older of the two.
        shadowOf(picker).clickOnItem(1);
        assertTool(CutVideoActivity.class, shortVideo);

        tapTool(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A later tap, now with permission, opens a new picker instead of showing the old one
        // again.
        assertFalse(picker == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusedRequestOpensNoPickerAndALaterConfirmPointsToTheSettings() {
        tapTool(0);
        latestPopup().tv_confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal, no picker has been shown in this test.
        answerStorageRequest(false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tapTool(0);
        latestPopup().tv_confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second confirm, after a refusal, shows a toast sending the user to the settings
        // instead of opening a picker.
        assertTrue(ShadowToast.showedToast("已拒绝存储权限，请前往设置打开存储权限"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The system's answer to the storage request the picker made. */
    private void answerStorageRequest(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Compared as sets, so the order of the requested permissions does not matter.
        assertEquals(Set.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Set.of(request.requestedPermissions));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application first makes later permission checks pass, as they
        // would after a real grant.
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapTool(int index) {
        // The tool grid is picked out as the RecyclerView whose adapter holds 18 items.
        RecyclerView grid = TestMedia.views(main.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getAdapter().getItemCount() == 18).findFirst().get();
        // Scrolled and laid out first, because findViewHolderForAdapterPosition returns null for a
        // position with no bound view holder.
        grid.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConfirmPopupView latestPopup() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The popup's view is the first child of the latest dialog's content frame.
        return (ConfirmPopupView) content.getChildAt(0);
    }

    private void assertTool(Class<?> tool, File video) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(tool.getName(), started.getComponent().getClassName());
        assertEquals(video.getPath(), started.getStringExtra("path"));
        // The tool also receives the video as a Photo in the "model" extra, with the same path.
        assertEquals(video.getPath(), started.<Photo>getParcelableExtra("model").path);
    }
}
