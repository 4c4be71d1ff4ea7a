/*
 * Lets the user draw a box over a looping preview of the video passed as the "path" extra, then
 * runs an FFmpeg command that removes the logo inside that box and saves the result to an MP4 the
 * user names. initData starts the player, wires the save button and calls initVideo to read the
 * display size after rotation. A save click maps the on-screen selection to video pixels in the
 * mark fields, and the name prompt then calls clearWatermark. clearWatermark shows a loading popup
 * and subscribes an RxFFmpegSubscriber; both are kept as fields so onDestroy can tear them down.
 */
package com.dorvimex.editvideo.ui.handlevideo.clearwatermark;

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

import unnamed.ActivityClearwatermarkBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ClearWatermarkActivity extends BaseActivity<ActivityClearwatermarkBinding, ClearWatermarkViewModel> {
    private String mVideoPath; //视频路径
    /**
     * Display width in pixels after rotation. It stays 0 when the metadata can't be read, and then
     * the save click skips the mapping.
     */
    private int mVideoWidth;
    /** Display height in pixels after rotation, read with the width. */
    private int mVideoHeight;

    /**
     * Watermark box in video pixels, filled on each save click. When the video size is unknown,
     * clearWatermark gets the defaults: 0, 0 and 200 pixels per side.
     */
    private int markLeft = 0;
    private int markTop = 0;
    private int markWidth = 200;
    private int markHeight = 200;

    //ffmpeg
    private RxFFmpegSubscriber fFmpegSubscriber;
    /**
     * Created in clearWatermark and read by the subscriber callbacks and by onDestroy.
     */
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
                //水印位置
                if (mVideoWidth > 0 && binding.videoPlayer.getWidth() > 0){
                    // Both axes use the width ratio between video and player. Example: a
                    // 1080-pixel video in a 360-pixel player gives scale 3, so a selection from
                    // (20, 40) to (120, 90) becomes left 60, top 120, width 300, height 150.
                    float scale = mVideoWidth * 1.0f / binding.videoPlayer.getWidth();

                    markLeft = (int) (binding.selectionView.getLeftTopLocation()[0] * scale);
                    markTop = (int) (binding.selectionView.getLeftTopLocation()[1] * scale);
                    markWidth = (int) ((binding.selectionView.getRightBottomLocation()[0] - binding.selectionView.getLeftTopLocation()[0]) * scale);
                    markHeight = (int) ((binding.selectionView.getRightBottomLocation()[1] - binding.selectionView.getLeftTopLocation()[1]) * scale);

                    // Negative corners move to 0. A box with zero or inverted size falls back to
                    // 200 pixels per side.
                    if (markLeft <= 0) markLeft = 0;
                    if (markTop <= 0) markTop = 0;
                    if (markWidth <= 0) markWidth = 200;
                    if (markHeight <= 0) markHeight = 200;

                    // delogo needs the box inside the picture: x and y at least 1 (FfmpegCommands
                    // sees to that), x + w and y + h at most width - 1 and height - 1.
                    if (Math.max(markLeft, 1) + markWidth > mVideoWidth - 1) markWidth = mVideoWidth - 1 - Math.max(markLeft, 1);
                    // The vertical clamp mirrors the horizontal one above. For the horizontal one,
                    // a 1080-wide video with left 900 and width 300 gives 900 + 300 > 1079, so the
                    // width becomes 179.
                    if (Math.max(markTop, 1) + markHeight > mVideoHeight - 1) markHeight = mVideoHeight - 1 - Math.max(markTop, 1);
                }

                //弹窗输入保存文件名称
                new XPopup.Builder(ClearWatermarkActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).isLightNavigationBar(true).isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.clip_save_message_file_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Reads the mark fields as they stand when the name is confirmed.
                                // The typed text becomes the output file through
                                // AppUtils.getOutMp4File.
                                clearWatermark(mVideoPath, markLeft, markTop, markWidth, markHeight, text);
                            }
                        }).show();
            }
        });

        // Runs on the same thread right after the listener is set, so the size is known before any
        // click can be handled.
        initVideo();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 开始去除水印
     */
    private void clearWatermark(String mVideoPath, int markLeft, int markTop, int markWidth, int markHeight, String text) {
        // Opens the "clearWatermark" event, which completeEvent closes on success.
        EventTracker.handleEvent("clearWatermark");

        String[] commond = FfmpegCommands.getCommondClearWatermark(mVideoPath,
                AppUtils.getOutMp4File(text),
                markLeft, markTop, markWidth, markHeight);

        //RxFFmpeg执行命令
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            // On success the popup closes, the event completes, a toast shows and the screen
            // finishes. Error and cancel only close the popup, which leaves the screen open for
            // another try.
            @Override
            public void onFinish() {
                //关闭弹框
                progressLoading.dismiss();

                EventTracker.completeEvent("clearWatermark");

                ToastUtils.showShort(getString(R.string.handle_video_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Drops out-of-range values. It updates the title only while the popup is showing,
                // so callbacks after dismissal change nothing.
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
        progressLoading = (LoadingPopupView) new XPopup.Builder(ClearWatermarkActivity.this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).isLightNavigationBar(true).isViewMode(true)
                .asLoading("处理中，请稍候...").show();

        // Subscribing last means progressLoading already points to the shown popup when any
        // callback runs.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commond).subscribe(fFmpegSubscriber);
    }

    private void initVideo() {
        //初始化视频信息
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(mVideoPath);
            // extractMetadata returns strings. A missing value makes Integer.valueOf throw, and
            // the catch then leaves both sizes at 0.
            int w = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_HEIGHT));
            int rotationDegrees = Integer.valueOf(retr.extractMetadata(retr.METADATA_KEY_VIDEO_ROTATION)); // 视频旋转方向
            // Quarter-turn rotations swap the sides to match what is displayed. Example: 1920x1080
            // tagged 90 becomes width 1080, height 1920.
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

        // Ends the command on the shared RxFFmpegInvoke instance, then disposes the subscriber so
        // its callbacks stop reaching this screen.
        RxFFmpegInvoke.getInstance().exit();

        //ffmpeg任务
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
        // Playback follows the activity, so it pauses while the screen is hidden.
        if (binding.videoPlayer != null) binding.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) binding.videoPlayer.resume();

        // Recorded on every resume, not only on the first open.
        EventTracker.enterEvent("clearWatermark");
    }

    @Override
    public ClearWatermarkViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ClearWatermarkViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clearwatermark;
    }
}
