/*
 * Lets the user choose a time range of a video and writes that range to a new file with FFmpeg.
 * initData reads the path extra, starts looped playback and calls initVideoData, which reads the
 * duration in milliseconds, fills the view model's text fields and sizes the range seek bar. Seek
 * bar changes rewrite the start and end fields, and the output prompt hands a name to clipVideo,
 * which builds the command from those same fields.
 */
package com.dorvimex.editvideo.ui.handlevideo.cutvideo;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import unnamed.CutVideoBindingBase;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

/**
 * 裁剪视频时长
 */
public class CutVideoActivity extends BaseActivity<CutVideoBindingBase, CutVideoViewModel> {

    private String mVideoPath;
    /**
     * Duration in milliseconds from MediaMetadataRetriever; also used as the seek bar maximum.
     */
    private int mVideoDuration;

    /**
     * Assigned by clipVideo, dismissed by the subscriber callbacks, and dismissed and cleared by
     * onDestroy.
     */
    private LoadingPopupView progressLoading;
    private RxFFmpegSubscriber fFmpegSubscriber;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cutvideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CutVideoViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(CutVideoViewModel.class);
    }

    /**
     * Needs mVideoPath set first. Integer division splits the duration: 3725000 ms gives h = 1, m
     * = 125000 / 60000 = 2, s = 5000 / 1000 = 5, shown as "1:2:5" without zero padding.
     */
    private void initVideoData() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(this, Uri.parse(mVideoPath));
        mVideoDuration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retr.release();
        } catch (Exception e) {
            // 释放失败时忽略
        }
        int h = mVideoDuration / 3600000;
        int m = (mVideoDuration % 3600000) / 60000;
        int s = (mVideoDuration % 60000) / 1000;
        String totaltime;
        // Hours appear only for videos of an hour or more; under a minute the minutes part is a
        // literal 0, so 45000 ms shows "0:45".
        if (h > 0) {
            viewModel.hourVisible.set(true);
            totaltime = h + ":" + m + ":" + s;
        } else {
            viewModel.hourVisible.set(false);
            if (m > 0) {
                totaltime = m + ":" + s;
            } else {
                totaltime = "0:" + s;
            }
        }
        viewModel.totalTime.set(totaltime);
        // The initial selection is the whole video, matching the seek bar range set just below.
        setStartTime(0);
        setEndTime(mVideoDuration);
        binding.rangeSeekBar.setMinValue(0);
        binding.rangeSeekBar.setMaxValue(mVideoDuration);
    }

    /**
     * Sub-second remainders are dropped, so 61999 ms gives 0, 1, 1; clipVideo reads these strings
     * back as the cut start.
     */
    private void setStartTime(int start) {
        int h = start / 3600000;
        int m = (start % 3600000) / 60000;
        int s = (start % 60000) / 1000;
        viewModel.startHour.set(String.valueOf(h));
        viewModel.startMinute.set(String.valueOf(m));
        viewModel.startSecond.set(String.valueOf(s));
    }

    /**
     * Same split as setStartTime but into the end fields, which clipVideo reads as the cut end.
     */
    private void setEndTime(int end) {
        int h = end / 3600000;
        int m = (end % 3600000) / 60000;
        int s = (end % 60000) / 1000;
        viewModel.endHour.set(String.valueOf(h));
        viewModel.endMinute.set(String.valueOf(m));
        viewModel.endSecond.set(String.valueOf(s));
    }

    /**
     * Start and end are rebuilt as unpadded "h:m:s" from the view model strings, so only whole
     * seconds reach FFmpeg. progressLoading is assigned before subscribe, so the callbacks can
     * dismiss it.
     */
    private void clipVideo(String fileName) {
        EventTracker.handleEvent("cutVideo");
        String outPath = AppUtils.getOutMp4File(fileName);
        String start = viewModel.startHour.get() + ":" + viewModel.startMinute.get() + ":" + viewModel.startSecond.get();
        String end = viewModel.endHour.get() + ":" + viewModel.endMinute.get() + ":" + viewModel.endSecond.get();
        String[] commands = FfmpegCommands.getCommondCut(mVideoPath, start, end, outPath);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("cutVideo");
                ToastUtils.showShort(getString(R.string.deal_video_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Updates the title only for values 0..100 and only while the popup still exists
                // and is showing.
                if (progress >= 0 && progress <= 100 && progressLoading != null && progressLoading.isShow()) {
                    progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            // Cancel and error just close the popup, leaving the screen open for another try.
            @Override
            public void onCancel() {
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };
        // Back press and outside touch are disabled, so only the callbacks or onDestroy close it.
        progressLoading = (LoadingPopupView) new XPopup.Builder(CutVideoActivity.this)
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

        initVideoData();

        binding.shadowLayout.setOnClickListener(v ->
                new XPopup.Builder(CutVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.deal_video_output),
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        clipVideo(text);
                                    }
                                }).show());

        binding.rangeSeekBar.setOnClickListener(v -> {
            binding.rangeSeekBar.setFocusable(true);
            binding.rangeSeekBar.setFocusableInTouchMode(true);
            binding.rangeSeekBar.requestFocus();
        });

        // Every selection change rewrites all six start and end fields, so clipVideo uses the
        // latest range.
        binding.rangeSeekBar.setOnChanged((start, end) -> {
            setStartTime(start);
            setEndTime(end);
        });
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only if the player does
        // not.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends FFmpeg and disposes the subscription, then clears progressLoading so the progress
        // callback's null check skips it.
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
        // Playback follows the activity lifecycle: paused here, resumed in onResume, released in
        // onDestroy.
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
        // Recorded on every resume, not only the first.
        EventTracker.enterEvent("cutVideo");
    }

}
