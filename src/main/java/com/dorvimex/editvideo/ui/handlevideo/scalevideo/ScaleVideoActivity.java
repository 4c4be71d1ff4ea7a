/*
 * Loops a preview of the video named by the "path" intent extra, shows its upright width and
 * height, and scales it with FFmpeg to the width and/or height typed into the view model.
 * initVideoData reads the size metadata before the confirm listener is attached. Confirming checks
 * that at least one dimension was entered and asks for an output name. It then builds a
 * scale-plus-pad filter and hands it to scaleVideo, which runs the command behind a blocking
 * progress popup and finishes the activity on success. The lifecycle handling matches the rotate
 * screen: the player follows pause and resume, and onDestroy stops FFmpeg and disposes the
 * subscriber.
 */
package com.dorvimex.editvideo.ui.handlevideo.scalevideo;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ScaleVideoBinding;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ScaleVideoActivity extends BaseActivity<ScaleVideoBinding, ScaleVideoViewModel> {

    /**
     * Comes from the intent extra in initData and is read both by initVideoData and by the FFmpeg
     * command.
     */
    private String mVideoPath;
    /**
     * mVideoWidth and mVideoHeight are the displayed size after the rotation correction, and they
     * stay 0 if the metadata cannot be read.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /** 加载框 */
    private LoadingPopupView progressLoading;
    private RxFFmpegSubscriber fFmpegSubscriber;


    /**
     * If any of the three values is missing, Integer.valueOf throws, the retriever is still
     * released, and the label shows the earlier values (0 × 0 on first load).
     */
    private void initVideoData() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(mVideoPath);
            int width = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));  //宽
            int height = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)); //高
            int rotation = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)); //视频旋转方向
            // Rotated video stores its frames sideways, so the axes are swapped. For example,
            // 1920×1080 stored with rotation 90 is reported as 1080 wide and 1920 high.
            if (rotation == 90 || rotation == 270) {
                mVideoWidth = height;
                mVideoHeight = width;
            } else {
                mVideoWidth = width;
                mVideoHeight = height;
            }
            retr.release();
        } catch (Exception e) {
            try {
                retr.release();
            } catch (Exception ex) {
                // 释放失败时忽略
            }
        }
        binding.videoSizeText.setText("当前视频宽度：" + mVideoWidth + "，高度：" + mVideoHeight);
    }

    /**
     * scaleParam is the full filter chain built in the confirm dialog, and the source is always
     * mVideoPath. The popup is assigned before subscribe, so the callbacks that dismiss it find it
     * set.
     */
    private void scaleVideo(String outMp4Name, String scaleParam) {
        EventTracker.handleEvent("scaleVideo");
        String outputPath = AppUtils.getOutMp4File(outMp4Name);
        String[] commond = FfmpegCommands.getCommondScale(mVideoPath, scaleParam, outputPath);

        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("scaleVideo");
                ToastUtils.showShort(getString(R.string.out_put_path));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Only values from 0 to 100 update the title, and only while the popup is still
                // showing.
                if (progress >= 0 && progress <= 100) {
                    if (progressLoading != null && progressLoading.isShow()) {
                        progressLoading.setTitle("  处理视频：" + progress + "%" + "  ");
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


        progressLoading = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commond)
                .subscribe(fFmpegSubscriber);
    }


    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.base_color_white).navigationBarDarkIcon(true).init();

        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("path");
        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();
        initVideoData();
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the case where both fields are empty is blocked here. A single empty side
                // is filled with -1 below, and non-numeric text is passed through to FFmpeg
                // unchanged.
                if (TextUtils.isEmpty(viewModel.scaleWidth.get()) && TextUtils.isEmpty(viewModel.scaleHeight.get())) {
                    ToastUtils.showLong("请输入缩放后宽度或高度");
                    return;
                }
                new XPopup.Builder(ScaleVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.give_me_a_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // An empty side becomes -1, which FFmpeg computes from the aspect
                                // ratio. For example, width "640" with an empty height gives
                                // "scale=640:-1".
                                String scaleParam;
                                if (TextUtils.isEmpty(viewModel.scaleWidth.get())) {
                                    scaleParam = "scale=" + "-1:" + viewModel.scaleHeight.get();
                                } else if (TextUtils.isEmpty(viewModel.scaleHeight.get())) {
                                    scaleParam = "scale=" + viewModel.scaleWidth.get() + ":-1";
                                } else {
                                    scaleParam = "scale=" + viewModel.scaleWidth.get() + ":" + viewModel.scaleHeight.get();
                                }

                                //处理宽高要为偶数
                                scaleParam = scaleParam + ",pad=ceil(iw/2)*2:ceil(ih/2)*2";

                                scaleVideo(text, scaleParam);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        if (binding.videoPlayer != null && binding.videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This stops the shared FFmpeg run, and dispose then detaches the callbacks so none of
        // them reaches the popup or finish() afterwards.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) {
            fFmpegSubscriber.dispose();
        }
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            // Cleared so that a late progress callback fails its null check.
            progressLoading = null;
        }
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Recorded on every resume, so returning from the background counts again.
        EventTracker.enterEvent("scaleVideo");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ScaleVideoViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ScaleVideoViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scalevideo;
    }
}
