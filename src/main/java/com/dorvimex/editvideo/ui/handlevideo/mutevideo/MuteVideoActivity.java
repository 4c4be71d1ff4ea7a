/*
 * Plays the video named by the "path" intent extra on a looping player and, once the user confirms
 * an output name, runs a mute command through RxFFmpeg. The confirm prompt passes the typed name
 * to mute. mute builds the output path and command, creates the subscriber, shows a loading popup
 * and only then subscribes. The subscriber and popup are kept in fields so the callbacks can
 * update or dismiss the popup and onDestroy can tear both down. Lifecycle overrides pause, resume
 * and release the player and report screen entry to EventTracker.
 */
package com.dorvimex.editvideo.ui.handlevideo.mutevideo;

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

import unnamed.ActivityMutevideoBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class MuteVideoActivity extends BaseActivity<ActivityMutevideoBinding, MuteVideoViewModel> {
    /**
     * Assigned in mute just before the command is subscribed; subscriber callbacks retitle or
     * dismiss it, and onDestroy dismisses and clears it.
     */
    private LoadingPopupView progressLoading;
    private String mVideoPath;
    /**
     * Kept so onDestroy can dispose it and stop callbacks reaching a destroyed activity.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;

    @Override
    public void initParam() {
        //界面参数初始化
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mutevideo;
    }

    @Override
    public MuteVideoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MuteVideoViewModel.class);
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }


    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.bar_grey)
                .navigationBarDarkIcon(true)
                .init();
        // Null if the extra is absent; the value goes unchecked to the player and later to the
        // command builder.
        mVideoPath = getIntent().getStringExtra("path");

        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back press and outside touch do not close this prompt; confirming hands the
                // typed text to mute as the output name.
                new XPopup.Builder(MuteVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.handle_tip_output ), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {

                                mute(mVideoPath, text);
                            }
                        })
                        .show();
            }
        });
    }


    private void mute(String srcVideoPath, String outName) {
        EventTracker.handleEvent("muteVideo");
        // Output location comes from AppUtils using the typed name; the source is the same path
        // the player is showing.
        String outVideoPath = AppUtils.getOutMp4File(outName);
        String[] cmdMute = FfmpegCommands.getCommondMute(srcVideoPath, outVideoPath);


        // Callbacks dereference progressLoading, which is assigned below before runCommandRxJava
        // subscribes, so it is already set when any of them fires.
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("muteVideo");
                ToastUtils.showShort(getString(R.string.handle_tip_handle_success));
                // Success closes the screen right after the toast.
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Out-of-range values such as -1 are dropped, so the title only ever shows 0 to
                // 100.
                if(progress < 0 || progress > 100){
                    return;
                }

                if (progressLoading != null && progressLoading.isShow()) {
                    // For progress 42 the title becomes "  处理视频：42%  ".
                    progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            @Override
            public void onCancel() {
                progressLoading.dismiss();
            }

            // Cancel and error only close the popup; the screen stays open with the confirm button
            // still usable.
            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };

        // Back and outside touch are disabled, so the popup stays until a subscriber callback or
        // onDestroy dismisses it.
        progressLoading = (LoadingPopupView) new XPopup.Builder(MuteVideoActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();


        // Subscribing starts the command; the callbacks above report its progress and outcome.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdMute).subscribe(fFmpegSubscriber);

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when the player does
        // not consume it.
        boolean intercept = false;
        if (binding.videoPlayer != null) {
            intercept = binding.videoPlayer.onBackPressed();
        }
        if (!intercept) {
            super.onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Exits RxFFmpeg and disposes the subscriber so no callback reaches this destroyed
        // activity.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) {
            fFmpegSubscriber.dispose();
        }

        // Dismissed only if still showing, then cleared so the popup is no longer referenced.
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
    protected void onPause() {
        // The player follows the activity lifecycle: paused here, resumed in onResume.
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
        // Logged on every resume, so returning to this screen counts as another entry.
        EventTracker.enterEvent("muteVideo");
    }
}
