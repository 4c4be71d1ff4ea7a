package com.dorvimex.editvideo.ui.main.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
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

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The edit tab's tool grid: a tap checks storage access, opens the video picker and starts the tool. */
@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static File shortVideo;
    private static File longVideo;

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaStoreProvider media;
    private MainActivity main;

    @BeforeClass
    public static void makeVideos() {
        shortVideo = TestMedia.video(tmp.getRoot(), "short.mp4", 3, false);
        longVideo = TestMedia.video(tmp.getRoot(), "long.mp4", 21, false);
    }

    @Before
    public void setUp() {
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        media.add(shortVideo, 1);
        media.add(longVideo, 2);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    @After
    public void closeMedia() {
        media.db.close();
    }

    @Test
    public void withStorageATapPicksAVideoWithinTheToolsLimitsAndStartsTheTool() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tapTool(0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择视频", shadowOf(picker).getTitle().toString());
        ListAdapter items = picker.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("long.mp4  21秒", items.getItem(0));
        assertEquals("short.mp4  3秒", items.getItem(1));
        shadowOf(picker).clickOnItem(0);
        assertTool(CutVideoActivity.class, longVideo);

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

        tapTool(17);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgToVideoActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getExtras());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutStorageOnlyTheFirstConfirmGoesOnToThePicker() {
        tapTool(0);
        ConfirmPopupView explanation = latestPopup();
        assertEquals("选择视频需要使用存储功能进行相册选择", explanation.tv_content.getText().toString());
        explanation.tv_confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        picker.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        tapTool(0);
        latestPopup().tv_confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("已拒绝存储权限，请前往设置打开存储权限"));
        assertFalse(picker.isShowing());
        assertEquals(picker, ShadowAlertDialog.getLatestAlertDialog());
    }

    private void tapTool(int index) {
        RecyclerView grid = TestMedia.views(main.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getAdapter().getItemCount() == 18).findFirst().get();
        grid.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ConfirmPopupView latestPopup() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (ConfirmPopupView) content.getChildAt(0);
    }

    private void assertTool(Class<?> tool, File video) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(tool.getName(), started.getComponent().getClassName());
        assertEquals(video.getPath(), started.getStringExtra("path"));
        assertEquals(video.getPath(), started.<Photo>getParcelableExtra("model").path);
    }

    /** The device's media store, answering for the videos the test made. */
    public static class MediaStoreProvider extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, mime_type TEXT,"
                    + " width INTEGER, height INTEGER, duration INTEGER, date_modified INTEGER)");
            return true;
        }

        void add(File video, long modified) {
            ContentValues row = new ContentValues();
            row.put("_display_name", video.getName());
            row.put("_data", video.getPath());
            row.put("mime_type", "video/mp4");
            row.put("width", 320);
            row.put("height", 240);
            row.put("duration", Math.round(TestMedia.duration(video) * 1000));
            row.put("date_modified", modified);
            db.insert("video", null, row);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uri);
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
