/*
 * Plays the video from the intent's "path" extra in a looping player and re-encodes it through
 * RxFFmpeg at a speed picked on a seek bar. Moving the seek bar rewrites the ViewModel's speed
 * string. The edit button opens a file-name popup, and confirming it starts the ffmpeg run with
 * the current speed. A loading popup reports progress and the activity finishes on success, while
 * onDestroy stops the run and releases the popup and the player.
 */
package com.dorvimex.editvideo.ui.handlevideo.changespeed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.SeekBar;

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

import unnamed.ActivityChangespeedBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ChangeSpeedActivity extends BaseActivity<ActivityChangespeedBinding, ChangeSpeedViewModel> {
    private String mVideoPath;
    private LoadingPopupView progressLoading;
    private RxFFmpegSubscriber fFmpegSubscriber;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        mVideoPath = getIntent().getStringExtra("path");
        binding.controller.setUrl(mVideoPath);
        binding.controller.setLooping(true);
        binding.controller.start();
        // The listener is attached afterwards, so this call leaves speed untouched; the value
        // already defaults to 1.0, which matches progress 5 under the formula below.
        binding.speedSeekBar.setProgress(5);
        // No empty check is needed here: speed starts at 1.0 and is only overwritten with
        // formatted values.
        binding.btEditSpeed.setOnClickListener(v -> {
            new XPopup.Builder(ChangeSpeedActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asInputConfirm("", "", getString(R.string.please_input_file_name), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String fileName) {
                            changeSpeed(mVideoPath, viewModel.speed.get(), fileName);
                        }
                    }).show();
        });
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update speed; programmatic progress changes are ignored.
                if (fromUser) {
                    // Speed is counted in tenths with an offset of 5, so progress 0 gives 0.5,
                    // progress 5 gives 1.0 and progress 15 gives speedPro 20, written as 2.0.
                    // Integer division supplies the whole part and the remainder supplies the
                    // single decimal digit.
                    int speedPro = 5 + progress;
                    viewModel.speed.set(speedPro / 10 + "." + speedPro % 10);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 修改速度
     *
     * @param srcFilePath
     * @param speed
     * @param outName
     */
    @SuppressLint("CheckResult")
    private void changeSpeed(String srcFilePath, String speed, String outName) {
        // The complete event is recorded only in onFinish, so a failed or cancelled run is logged
        // as handled but never completed.
        EventTracker.handleEvent("changeSpeed");

        String outPath = AppUtils.getOutMp4File(outName);
        final String[] commands = FfmpegCommands.getCommondChangeSpeed(srcFilePath, outPath, speed);
        // Only onFinish closes the activity; onCancel and onError just dismiss the popup so the
        // user can retry.
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("changeSpeed");
                ToastUtils.showShort(getString(R.string.hint_change_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Out-of-range progress is ignored, and the title updates only while the popup is
                // showing.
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
        // Shown before subscribing, so progressLoading is assigned before any callback can run.
        progressLoading = (LoadingPopupView) new XPopup.Builder(ChangeSpeedActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(fFmpegSubscriber);
    }

    @Override
    public void onBackPressed() {
        //先交给播放器处理返回键
        if (binding.controller != null && binding.controller.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running conversion on the shared RxFFmpegInvoke instance and disposes the
        // subscriber before the popup and player are released.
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
        if (binding.controller != null) {
            binding.controller.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.controller != null) {
            // Playback pauses in the background and resumes in onResume.
            binding.controller.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.controller != null) {
            binding.controller.resume();
        }

        // Fires on every resume, not only on first entry.
        EventTracker.enterEvent("changeSpeed");
    }

    @Override
    public ChangeSpeedViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so the same ViewModel survives configuration changes.
        return new ViewModelProvider(this, factory).get(ChangeSpeedViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_changespeed;
    }

    @Override
    public int initVariableId() {
        // Generated binding id of the layout variable named viewModel.
        return BR.viewModel;
    }
}
