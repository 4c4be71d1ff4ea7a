// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder: instead of the album screen it lists the
// device's media store matches in a plain dialog and hands the picked one back. Like the album, it first asks for
// storage access when that is missing.
package com.huantansheng.easyphotos.Builder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private boolean video;
    private int videoMinSecond = 0;
    private int videoMaxSecond = Integer.MAX_VALUE;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The authority serves taking pictures, which this stand-in does not offer. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** Videos are listed when videoCount is above 0, pictures otherwise; one item is picked. */
    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        video = videoCount > 0;
        return this;
    }

    public AlbumBuilder filter(String... types) {
        video = Arrays.asList(types).contains("video");
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        Setting.showVideo = shouldShow;
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int second) {
        videoMinSecond = second;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int second) {
        videoMaxSecond = second;
        return this;
    }

    /** Lists once storage access is granted (asking for it when missing); a refusal cancels. */
    public void start(final SelectCallback callback) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) list(callback);
                    else callback.onCancel();
                });
    }

    private void list(final SelectCallback callback) {
        final ArrayList<Photo> photos = query();
        String[] names = new String[photos.size()];
        for (int i = 0; i < names.length; i++) {
            Photo photo = photos.get(i);
            names[i] = video ? photo.name + "  " + photo.duration / 1000 + "秒" : photo.name;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(video ? "选择视频" : "选择图片")
                .setItems(names, (dialog, which) -> {
                    ArrayList<Photo> result = new ArrayList<>();
                    result.add(photos.get(which));
                    callback.onResult(result, false);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onCancel());
        if (photos.isEmpty()) builder.setMessage(video ? "没有找到符合时长的视频" : "没有找到图片");
        builder.show();
    }

    /** Newest first: videos between the minimum and maximum seconds, or all images. */
    private ArrayList<Photo> query() {
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.SIZE};
        String selection = video ? MediaStore.Video.VideoColumns.DURATION + " >= ? AND " + MediaStore.Video.VideoColumns.DURATION + " <= ?" : null;
        String[] args = video ? new String[]{String.valueOf(videoMinSecond * 1000L), String.valueOf(videoMaxSecond * 1000L)} : null;
        ArrayList<Photo> photos = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(table, columns, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(1), ContentUris.withAppendedId(table, cursor.getLong(0)),
                        cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5),
                        video ? cursor.getLong(6) : 0));
            }
        }
        return photos;
    }
}
