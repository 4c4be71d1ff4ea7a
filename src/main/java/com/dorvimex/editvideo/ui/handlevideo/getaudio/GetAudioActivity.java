/*
 * Plays a video in a loop and, once the user names an output, extracts its audio into a separate
 * file with one FFmpeg command. initData reads the path extra, starts the player and wires the
 * output prompt to getAudio, which shows a progress popup and runs the command. The popup and
 * subscriber fields are shared between getAudio, the subscriber callbacks and onDestroy, which
 * stops FFmpeg and releases the player.
 */
package com.dorvimex.editvideo.ui.handlevideo.getaudio;

import android.os.Bundle;

import androidx.annotation.Nullable;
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
import unnamed.GetAudioFragmentBinding;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

/**
 * 提取音频
 */
public class GetAudioActivity extends BaseActivity<GetAudioFragmentBinding, GetAudioViewModel> {

    /**
     * Path from the "path" intent extra, used as both the player URL and the extraction input.
     */
    private String mVideoPath;

    private LoadingPopupView progressLoading;
    private RxFFmpegSubscriber fFmpegSubscriber;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_getaudio;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GetAudioViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GetAudioViewModel.class);
    }

    /**
     * Builds the output path from the typed name with AppUtils.getOutMp3File and the command with
     * FfmpegCommands.getCommondGetAudio. progressLoading is assigned before subscribe, so
     * callbacks from the run can dismiss it.
     */
    private void getAudio(String path, String fileName) {
        EventTracker.handleEvent("getAudio");
        String outPath = AppUtils.getOutMp3File(fileName);
        String[] commands = FfmpegCommands.getCommondGetAudio(path, outPath);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("getAudio");
                ToastUtils.showLong(getString(R.string.deal_video_success));
                // On success a long toast is shown and the screen closes, which leads to
                // onDestroy's cleanup.
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress outside 0..100 is ignored, as is any update after the popup is hidden
                // or cleared by onDestroy.
                if (progress >= 0 && progress <= 100 && progressLoading != null && progressLoading.isShow()) {
                    progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            // Cancel and error only close the popup, leaving the screen open for another attempt.
            @Override
            public void onCancel() {
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };
        // The popup cannot be dismissed by back press or outside touch while extraction runs.
        progressLoading = (LoadingPopupView) new XPopup.Builder(GetAudioActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(fFmpegSubscriber);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorWhite)
                .navigationBarDarkIcon(true)
                .init();

        mVideoPath = getIntent().getStringExtra("path");
        binding.videoView.setUrl(mVideoPath);
        binding.videoView.setLooping(true);
        binding.videoView.start();

        // Each tap opens a new name prompt; confirming passes the text with the current video path
        // to getAudio.
        binding.shadowLayout.setOnClickListener(v ->
                new XPopup.Builder(GetAudioActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.deal_audio_output),
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        getAudio(mVideoPath, text);
                                    }
                                }).show());

    }

    @Override
    public void onBackPressed() {
        // The player consumes the back press first when it can.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends FFmpeg and disposes the last subscription before the popup is cleared and the
        // player released.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) fFmpegSubscriber.dispose();
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            progressLoading = null;
        }
        if (binding.videoView != null) {
            binding.videoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
        // Entry to the extraction screen is recorded on every resume.
        EventTracker.enterEvent("getAudio");
    }

}
