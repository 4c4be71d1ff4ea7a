/*
 * Lets the user draw a crop box over a looping preview of the video passed as the "path" extra,
 * then runs an FFmpeg crop that saves the boxed area to an MP4 the user names. initData starts the
 * player, wires the save button and calls initVideo to read the display size after rotation. A
 * save click turns the selection into an FFmpeg crop filter string, and the name prompt then
 * passes it to clipVideo. clipVideo shows a loading popup and subscribes an RxFFmpegSubscriber;
 * both are kept as fields so onDestroy can tear them down.
 */
package com.dorvimex.editvideo.ui.handlevideo.clipvideo;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import unnamed.ActivityClipvideoBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ClipVideoActivity extends BaseActivity<ActivityClipvideoBinding, ClipVideoViewModel> {
    private String mVideoPath; //要裁剪的路径
    /**
     * Display size after rotation. Both values stay 0 when the metadata can't be read.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    //裁剪框位置
    private String cropStr; //裁剪参数

    //ffmpeg
    private RxFFmpegSubscriber fFmpegSubscriber;
    private LoadingPopupView progressLoading;

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_000000)
                .navigationBarDarkIcon(true)
                .init();

        mVideoPath = getIntent().getStringExtra("path");

        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //裁剪位置
                int cropLeft = 0;
                // Locals reset on every click, so an unknown video size always yields the 0, 0,
                // 200 x 200 defaults.
                int cropTop = 0;
                int cropWidth = 200;
                int cropHeight = 200;
                if (mVideoWidth > 0 && binding.videoPlayer.getWidth() > 0){
                    // Both axes use the width ratio. Example: a 1080-pixel video in a 360-pixel
                    // player gives scale 3, so a selection from (20, 40) to (120, 90) becomes left
                    // 60, top 120, width 300, height 150.
                    float scale = mVideoWidth * 1.0f / binding.videoPlayer.getWidth();

                    cropLeft = (int) (binding.selectionView.getLeftTopLocation()[0] * scale);
                    cropTop = (int) (binding.selectionView.getLeftTopLocation()[1] * scale);
                    cropWidth = (int) ((binding.selectionView.getRightBottomLocation()[0] - binding.selectionView.getLeftTopLocation()[0]) * scale);
                    cropHeight = (int) ((binding.selectionView.getRightBottomLocation()[1] - binding.selectionView.getLeftTopLocation()[1]) * scale);

                    // Negative corners move to 0. A box with zero or inverted size falls back to
                    // 200 pixels per side.
                    if (cropLeft <= 0) cropLeft = 0;
                    if (cropTop <= 0) cropTop = 0;
                    if (cropWidth <= 0) cropWidth = 200;
                    if (cropHeight <= 0) cropHeight = 200;

                    // Keeps the box inside the frame. Example: width 1080 with left 900 and width
                    // 300 gives 1200 > 1080, so the width becomes 180.
                    if (cropLeft + cropWidth > mVideoWidth) cropWidth = mVideoWidth - cropLeft;
                    if (cropTop + cropHeight > mVideoHeight) cropHeight = mVideoHeight - cropTop;
                }

                // The FFmpeg crop order is width:height:x:y. The example above gives
                // "crop=300:150:60:120".
                cropStr = "crop=" + cropWidth + ":" + cropHeight + ":" + cropLeft + ":" + cropTop;

                //弹窗输入保存文件名称
                new XPopup.Builder(ClipVideoActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).isLightNavigationBar(true).isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.clip_save_message_file_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The typed text becomes the output file through
                                // AppUtils.getOutMp4File.
                                clipVideo(mVideoPath, cropStr, text);
                            }
                        }).show();
            }
        });

        // Runs on the same thread right after the listener is set, so the size is known before any
        // click is handled.
        initVideo();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 开始剪切视频
     */
    private void clipVideo(String mVideoPath, String crop, String text) {
        EventTracker.handleEvent("clipVideo");

        String[] commond = FfmpegCommands.getCommondClip(mVideoPath, crop, AppUtils.getOutMp4File(text));

        //RxFFmpeg执行命令
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            // On success the popup closes, the "clipVideo" event completes, a toast shows and the
            // screen finishes. Error and cancel only close the popup, so the user can try again.
            @Override
            public void onFinish() {
                //关闭弹框
                progressLoading.dismiss();

                EventTracker.completeEvent("clipVideo");

                ToastUtils.showShort(getString(R.string.handle_video_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Drops out-of-range values and updates only while the popup is showing.
                if (progress < 0 || progress > 100) return;

                if (progressLoading == null || !progressLoading.isShow()) return;

                progressLoading.setTitle("  "+"处理视频：" + progress + "%"+"  ");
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

        //弹框
        progressLoading = (LoadingPopupView) new XPopup.Builder(ClipVideoActivity.this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).isLightNavigationBar(true).isViewMode(true)
                .asLoading("处理中，请稍候...").show();

        // Subscribing last means progressLoading is set before any callback reads it.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commond).subscribe(fFmpegSubscriber);
    }


    private void initVideo() {
        //初始化视频信息
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(mVideoPath);
            // A missing value makes Integer.valueOf throw, and the catch then leaves both sizes at
            // 0.
            int w = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_HEIGHT));
            int rotationDegrees = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_ROTATION)); // 视频旋转方向
            // Quarter-turn rotations swap the sides. Example: 1920x1080 tagged 270 becomes width
            // 1080, height 1920.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                mVideoWidth = h;
                mVideoHeight = w;
            } else {
                mVideoWidth = w;
                mVideoHeight = h;
            }

            retr.release();
        }catch (Exception e){
            // 读取失败时忽略
            try {
                retr.release();
            } catch (Exception ex) {
                // 释放失败时忽略
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (binding.videoPlayer != null && binding.videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the running command on the shared instance, then disposes the subscriber so its
        // callbacks stop.
        RxFFmpegInvoke.getInstance().exit();

        //裁剪队列
        if (fFmpegSubscriber != null) fFmpegSubscriber.dispose();

        //弹窗
        if (progressLoading != null){
            if (progressLoading.isShow()) progressLoading.dismiss();

            progressLoading = null;
        }

        if (binding.videoPlayer != null) binding.videoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden.
        if (binding.videoPlayer != null) binding.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) binding.videoPlayer.resume();

        // Recorded on every resume.
        EventTracker.enterEvent("clipVideo");
    }

    @Override
    public ClipVideoViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ClipVideoViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clipvideo;
    }
}
