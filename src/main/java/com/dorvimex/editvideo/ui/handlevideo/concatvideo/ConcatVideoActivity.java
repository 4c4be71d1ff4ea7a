/*
 * Joins two videos with FFmpeg. The first video comes from the intent extra "path" and plays in
 * videoPlayer. The second is picked from the album after a storage-permission notice. Its path
 * goes into the view model, it plays in concatVideoPlayer, and its display size is read into
 * mVideoWidth and mVideoHeight. The concat button needs a second video, asks for an output name
 * and runs the command with a "width:height" resolution, showing progress in a popup that can't be
 * dismissed. onDestroy stops FFmpeg, disposes the subscriber and releases both players.
 */
package com.dorvimex.editvideo.ui.handlevideo.concatvideo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ConcatVideoBinding;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ImageEngine;
import unnamed.Log;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ConcatVideoActivity extends BaseActivity<ConcatVideoBinding, ConcatVideoViewModel> {

    /**
     * Path of the first video in the join, taken from the intent; the second lives in the view
     * model's videoPath.
     */
    private String mVideoPath;

    private RxFFmpegSubscriber fFmpegSubscriber;
    private LoadingPopupView progressLoading;

    /**
     * Width and height of the second video as displayed, swapped for rotation; they start at 0 and
     * change only when initVideoData succeeds.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * 合并视频
     * @param videoInputPathPre 输入视频路径
     * @param videoInputPathLast   输入视频路径
     * @param videoOutName   输出视频文件名
     */
    private void concatVideo(String videoInputPathPre, String videoInputPathLast, String resolution, String videoOutName) {
        EventTracker.handleEvent("concatVideo");
        String videoOutputPath = AppUtils.getOutMp4File(videoOutName);

        // Passes the output path as the second argument, between the two inputs, with the
        // resolution last.
        String[] commands = FfmpegCommands.getCommondConcat(videoInputPathPre, videoOutputPath, videoInputPathLast, resolution);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // 合并成功处理
                progressLoading.dismiss();
                EventTracker.completeEvent("concatVideo");
                ToastUtils.showShort(getString(R.string.save_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Ignores progress values outside 0 to 100.
                if ( progress >= 0 && progress <= 100 ) {
                    if ( progressLoading != null && progressLoading.isShow() ) {
                        progressLoading.setTitle("  处理视频："+ progress + "%  ");
                    }
                }
            }

            @Override
            public void onCancel() {
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };

        // Shown before the run starts so that onProgress finds it on screen and can update its
        // title.
        progressLoading = (LoadingPopupView) new XPopup.Builder(ConcatVideoActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar( true )
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe( fFmpegSubscriber );
    }

    /**
     * 初始化视频数据
     */
    private void initVideoData() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {

            // Reads the second video, the one just picked, not mVideoPath.
            retr.setDataSource(viewModel.videoPath.get());

            //获取视频宽高信息
            //视频原始宽度
            String videoWidth = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            //视频原始高度
            String videoHeight = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            //视频旋转方向
            String videoRotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            int width = Integer.valueOf(videoWidth);
            int height = Integer.valueOf(videoHeight);
            // Integer.valueOf throws on missing metadata; the catch then only releases the
            // retriever, so the width and height fields keep their earlier values.
            int rotation = Integer.valueOf(videoRotation);

            // A quarter-turn swaps the axes; for example, 1920 by 1080 with rotation 90 is stored
            // as width 1080 and height 1920.
            if ( rotation == 90 || rotation == 270 ) {
                mVideoWidth = height;
                mVideoHeight = width;
            }else {
                mVideoWidth = width;
                mVideoHeight = height;
            }

            // Released here on success, and again in the catch when any step throws.
            retr.release();
        } catch (Exception e) {
            try {
                retr.release();
            } catch (Exception ex) {
                // 释放失败时忽略
            }
        }
    }

    /**
     * 选择文件
     */
    private void selectUploadFile(){
        // Opens the album for a single video between 2 and 7200 seconds long, with no camera
        // option.
        EasyPhotos.createAlbum(this,false, false, ImageEngine.getInstance())
                .setFileProviderAuthority("com.dorvimex.editvideo.fileprovider")
                .complexSelector(true, 1, 0) // 不进行相册选择
                .filter("video")
                .setVideo(true)
                .setVideoMinSecond(2) // 最长2秒一下的不支持合并
                .setVideoMaxSecond(7200)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Leaves the state unchanged when nothing was picked or the picked item's
                        // duration is 1 or less.
                        if ( photos == null || photos.size() <= 0
                                || photos.get(0).duration <= 1) {
                            Log.d( "未选择视频" );
                            return;
                        }

                        Photo photo = photos.get(0);

                        // The path must be stored before initVideoData, because that method reads
                        // it from the view model.
                        viewModel.videoPath.set( photo.path );
                        binding.concatVideoPlayer.setUrl( viewModel.videoPath.get() );
                        binding.concatVideoPlayer.setLooping(true);//设置循环
                        binding.concatVideoPlayer.start();

                        // 当前文件作为合并过来的第二个视频,第一个视频是视频合并选出来的视频
                        // 初始化视频数据和宽高信息
                        initVideoData();
                    }

                    @Override
                    public void onCancel() {
                        Log.d( "未选择视频" );
                    }
                });
    }

    /**
     * 确认文件权限，然后提示允许后再进行文件选择
     */
    private void selectVideoCheckPermission() {
            // 检查储存权限
            if ( PermissionUtils.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the storage permission, a notice is shown first and the picker opens
                // once the user confirms it.
                new XPopup.Builder(this)
                        .maxWidth((int)(ScreenUtils.getScreenWidth(this)*0.8))
                        .asConfirm(null,
                                "选择视频需要使用存储功能进行相册选择",
                                null, "我知道了",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        selectUploadFile();
                                    }
                                }, null, true)
                        .show();
            }else {
                selectUploadFile();
            }
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor( R.color.colorPrimary)
                .navigationBarDarkIcon( true )
                .init();

        // The first video plays as soon as the screen opens; the second player starts only after a
        // selection.
        mVideoPath = getIntent().getStringExtra("path");
        binding.videoPlayer.setUrl( mVideoPath );
        binding.videoPlayer.setLooping(true);//设置循环
        binding.videoPlayer.start();

        binding.btnConcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty second path blocks the join with a toast.
                if ( TextUtils.isEmpty( viewModel.videoPath.get() ) ) {
                    ToastUtils.showShort("请选择合并视频");
                    return;
                }

                // 弹出输入文本框
                new XPopup.Builder(ConcatVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar( true )
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.save_title_hint) ,
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Built when the name is confirmed, so it uses the size of
                                        // the video picked most recently, for example "1080:1920".
                                        String resolution = mVideoWidth + ":" + mVideoHeight;
                                        concatVideo(mVideoPath, viewModel.videoPath.get(), resolution, text);
                                    }
                                })
                        .show();
            }
        });

        binding.btnSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideoCheckPermission();
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        if (binding.videoPlayer != null
                && binding.videoPlayer.onBackPressed() ) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 强制结束进程
        RxFFmpegInvoke.getInstance().exit();

        if ( fFmpegSubscriber != null ) {
            fFmpegSubscriber.dispose();
        }

        if ( progressLoading != null ) {
            if ( progressLoading.isShow() ) {
                progressLoading.dismiss();
            }
            progressLoading = null;
        }

        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }

        // The second player is released too, since it was started separately in selectUploadFile.
        if (binding.concatVideoPlayer != null) {
            binding.concatVideoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses videoPlayer; concatVideoPlayer is not touched here.
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) {
            binding.videoPlayer.resume();
        }
        EventTracker.enterEvent("concatVideo");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_concatvideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 注入绑定
     */
    @Override
    public ConcatVideoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ConcatVideoViewModel.class);
    }
}
