/*
 * Plays the video whose path arrives in the "path" intent extra on a loop. After the user types an
 * output name in a popup, it runs an FFmpeg command from FfmpegCommands.getCommondGray on that
 * video through RxFFmpegInvoke. The subscriber and the loading popup sit in fields shared by the
 * run method, its callbacks and onDestroy. onDestroy exits FFmpeg, disposes the subscriber,
 * dismisses the popup and releases the player. A finished run logs a completion event, shows a
 * toast and closes the screen, while cancel or error only dismiss the popup.
 */
package com.dorvimex.editvideo.ui.handlevideo.grayvideo;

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

import unnamed.ActivityGrayvideoBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class GrayVideoActivity extends BaseActivity<ActivityGrayvideoBinding, GrayVideoViewModel> {

    /**
     * Loading popup shown for the length of one FFmpeg run. Its title is rewritten with the
     * percentage, and onDestroy dismisses it and then sets it to null.
     */
    private LoadingPopupView progressLoading;
    /**
     * Input video path, read once in initData and used both by the player and by the FFmpeg
     * command.
     */
    private String mVideoPath;
    /**
     * Subscriber of the latest run, held so onDestroy can dispose it; each new run replaces it.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Nothing checks this value; the same string goes to setUrl here and to the command later.
        mVideoPath = getIntent().getStringExtra("path");
        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup cannot be closed by back or by an outside touch, so it ends only
                // through its own buttons. Confirming passes the typed text on as the output file
                // name.
                new XPopup.Builder(GrayVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.input_outmp4_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                grayVideo(text);
                            }
                        }).show();
            }
        });

    }

    /**
     * 开始处理
     */
    private void grayVideo(String fileName) {
        EventTracker.handleEvent("grayVideo");
        // The typed name is turned into a full output path by AppUtils.getOutMp4File before the
        // command is built.
        String outMp4File=AppUtils.getOutMp4File(fileName);
        String[] commandStr = FfmpegCommands.getCommondGray(mVideoPath,outMp4File);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("grayVideo");
                ToastUtils.showShort(getString(R.string.done_please_check));
                GrayVideoActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0 to 100 are skipped, so the title only ever shows a percentage
                // in that range.
                if (progress >= 0 && progress <= 100) {
                    if (progressLoading != null && progressLoading.isShow()) {
                        progressLoading.setTitle("  处理视频：" + progress + "%  ");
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
        // The popup is assigned before the command is subscribed below, so the callbacks that
        // dismiss it find the field set.
        progressLoading = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...").show();
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandStr).subscribe(fFmpegSubscriber);

    }


    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (binding.videoPlayer != null && binding.videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) {
            binding.videoPlayer.resume();
        }
        // Logs an entry event on every resume, not only on first launch.
        EventTracker.enterEvent("grayVideo");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Exits the FFmpeg instance first, then disposes the subscriber, which is still null if no
        // run was ever started.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) {
            fFmpegSubscriber.dispose();
        }
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            progressLoading = null;
        }
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release();
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_grayvideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GrayVideoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GrayVideoViewModel.class);
    }

}
