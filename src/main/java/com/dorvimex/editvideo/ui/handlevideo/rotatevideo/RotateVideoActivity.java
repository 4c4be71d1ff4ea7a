/*
 * Loops a preview of the video named by the "path" intent extra and rotates or flips it with
 * FFmpeg under a name the user enters. The radio group listener stores a mode from 0 to 3 in the
 * view model. The name dialog turns that mode into a "transpose=N" filter and passes it to
 * rotateVideo. rotateVideo shows a blocking progress popup and subscribes fFmpegSubscriber to the
 * RxFFmpeg run, and it closes the screen when the run finishes. The lifecycle overrides pause,
 * resume and release the player, and onDestroy stops FFmpeg and disposes the subscriber.
 */
package com.dorvimex.editvideo.ui.handlevideo.rotatevideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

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
import unnamed.RotateVideoBinding;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

/**
 * The binding is the layout from initContentView, and the view model comes from initViewModel
 * through the shared factory.
 */
public class RotateVideoActivity extends BaseActivity<RotateVideoBinding, RotateVideoViewModel> {
    /**
     * Set once in initData from the intent. getStringExtra gives null when the "path" extra is
     * absent, and that null then reaches both the player and the FFmpeg command.
     */
    private String mVideoPath;

    /** 加载框 */
    private LoadingPopupView progressLoading;
    /**
     * Replaced on every rotateVideo call, so onDestroy only disposes the most recent run's
     * subscriber.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;


    /**
     * transposeMode arrives already formatted, for example "transpose=1", and outMp4Name is the
     * raw dialog text that AppUtils turns into the output file path. The popup is assigned before
     * subscribe, so the dismiss calls in the callbacks find it set.
     */
    private void rotateVideo(String videoPath, String transposeMode, String outMp4Name) {
        EventTracker.handleEvent("rotateVideo");
        String outputPath = AppUtils.getOutMp4File(outMp4Name);
        String[] commond = FfmpegCommands.getCommondRotate(videoPath, transposeMode, outputPath);

        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("rotateVideo");
                ToastUtils.showShort(getString(R.string.out_put_path));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0–100 are dropped, and the title is only rewritten while the
                // popup is still showing, so a late callback after dismissal does nothing.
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


        // Back presses and outside touches cannot close the popup, so it stays up until a finish,
        // cancel or error callback dismisses it.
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
        // The text typed into this input dialog becomes the output file name, and no check is made
        // on whether it is empty.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(RotateVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.give_me_a_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // For example, if the clockwise radio is checked, the mode is 1
                                // and the filter is "transpose=1". If the group was never touched,
                                // the view model default 0 is used.
                                String transposeMode = "transpose=" + viewModel.rotateTransposeMode;
                                rotateVideo(mVideoPath, transposeMode, text);
                            }
                        })
                        .show();
            }
        });


        // All four buttons are checked on every change: a checked button turns red and writes its
        // mode, and an unchecked one turns gray. If none is checked, rotateTransposeMode keeps its
        // previous value.
        binding.rotateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (binding.counterClockwiseFlipRadio.isChecked()) {
                    binding.counterClockwiseFlipRadio.setTextColor(getResources().getColor(R.color.tab_bar_red));
                    viewModel.rotateTransposeMode = 0;
                } else {
                    binding.counterClockwiseFlipRadio.setTextColor(getResources().getColor(R.color.gray_333));
                }
                if (binding.clockwiseRadio.isChecked()) {
                    binding.clockwiseRadio.setTextColor(getResources().getColor(R.color.tab_bar_red));
                    viewModel.rotateTransposeMode = 1;
                } else {
                    binding.clockwiseRadio.setTextColor(getResources().getColor(R.color.gray_333));
                }
                if (binding.counterClockwiseRadio.isChecked()) {
                    binding.counterClockwiseRadio.setTextColor(getResources().getColor(R.color.tab_bar_red));
                    viewModel.rotateTransposeMode = 2;
                } else {
                    binding.counterClockwiseRadio.setTextColor(getResources().getColor(R.color.gray_333));
                }
                if (binding.clockwiseFlipRadio.isChecked()) {
                    binding.clockwiseFlipRadio.setTextColor(getResources().getColor(R.color.tab_bar_red));
                    viewModel.rotateTransposeMode = 3;
                } else {
                    binding.clockwiseFlipRadio.setTextColor(getResources().getColor(R.color.gray_333));
                }

            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first (its onBackPressed returns true when it consumes
        // it), and the activity only closes if the player does not take it.
        if (binding.videoPlayer != null && binding.videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // exit() stops the command on the shared RxFFmpeg instance, and dispose() then detaches
        // the callbacks so none of them reaches the popup or finish() after teardown.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) {
            fFmpegSubscriber.dispose();
        }
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            // Cleared so that a late onProgress fails its null check instead of touching a
            // dismissed popup.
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
        // Recorded on every resume, not only on the first one, so returning from the background
        // counts again.
        EventTracker.enterEvent("rotateVideo");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RotateVideoViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(RotateVideoViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rotatevideo;
    }
}
