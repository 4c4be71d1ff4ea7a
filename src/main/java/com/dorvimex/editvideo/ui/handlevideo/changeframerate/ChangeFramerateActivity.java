/*
 * Plays the video from the intent's "path" extra in a looping player, shows its current frame rate
 * estimated from metadata, and re-encodes it at a user-entered rate through RxFFmpeg. The rate
 * comes from the ViewModel's frameRate field. The edit button first checks that the field is
 * non-empty, then asks for an output file name in a popup, and only confirming that popup starts
 * the ffmpeg run. A loading popup tracks progress, and the activity finishes once the run
 * completes. The player, the subscriber and the popup are all released in onDestroy.
 */
package com.dorvimex.editvideo.ui.handlevideo.changeframerate;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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

import unnamed.ActivityChangeframerateBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.Log;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ChangeFramerateActivity extends BaseActivity<ActivityChangeframerateBinding, ChangeFramerateViewModel> {
    /**
     * Source path from the launching intent; it is both the player's URL and the ffmpeg input.
     */
    private String mVideoPath;
    /**
     * Loading popup for the running conversion; assigned in changeFramerate before the command
     * starts and set to null in onDestroy.
     */
    private LoadingPopupView progressLoading;
    /**
     * Subscriber of the current ffmpeg run, kept so onDestroy can dispose it.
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
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        mVideoPath = getIntent().getStringExtra("path");
        binding.controller.setUrl(mVideoPath);
        binding.controller.setLooping(true);
        binding.controller.start();
        // Runs after playback has started; the metadata read happens synchronously on this thread.
        initVideoData();

        binding.btEditFramerate.setOnClickListener(v -> {

            // isEmpty covers both null, which is the field's state before anything is entered, and
            // an empty string. Any other text goes to ffmpeg as it is.
            if (TextUtils.isEmpty(viewModel.frameRate.get())){
                ToastUtils.showShort("请输入帧率");
                return;
            }

            new XPopup.Builder(ChangeFramerateActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asInputConfirm("", "", getString(R.string.please_input_file_name), new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String fileName) {
                            // Reads the rate again at confirm time rather than reusing the value
                            // checked above.
                            changeFramerate(mVideoPath, viewModel.frameRate.get(), fileName);
                        }
                    }).show();
        });
    }

    /**
     * 改帧率
     *
     * @param frameRate
     */
    @SuppressLint("CheckResult")
    private void changeFramerate(String videoPath, String frameRate, String outName) {
        // The handle event is recorded before the command runs and the complete event only in
        // onFinish, so a failed or cancelled run is logged as started but never completed.
        EventTracker.handleEvent("changeFramerate");

        String outPath = AppUtils.getOutMp4File(outName);
        final String[] commands = FfmpegCommands.getCommondFramerate(videoPath, outPath, frameRate);
        // onFinish closes the activity, whereas onCancel and onError only dismiss the popup, which
        // leaves the user on this screen to try again.
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("changeFramerate");
                ToastUtils.showShort(getString(R.string.hint_change_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress values outside 0 to 100 are ignored, and the title changes only while
                // the popup is showing.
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
        // The popup is created and shown before subscribing, so progressLoading is already
        // assigned by the time any callback runs.
        progressLoading = (LoadingPopupView) new XPopup.Builder(ChangeFramerateActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        // The returned result is not kept; cancellation goes through fFmpegSubscriber and
        // RxFFmpegInvoke.exit in onDestroy instead.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(fFmpegSubscriber);
    }

    /**
     * Estimates the frame rate as frame count times 1000 divided by duration in milliseconds and
     * shows it rounded; for example, 300 frames over 10000 ms gives 30.0, shown as 30.
     */
    private void initVideoData() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, Uri.parse(mVideoPath));

            // A missing duration or frame count makes parsing throw, which the catch only logs, so
            // tvFrameRate keeps its layout state.
            int durationMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String numframeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);

            long numberframe = 0;
            double videoFramerate = 0;
            numberframe = Long.valueOf(numframeString);
            // The 1000.0 makes this a double division, so a zero duration yields Infinity rather
            // than an exception.
            videoFramerate = numberframe * 1000.0 / durationMs;
            long round = Math.round(videoFramerate);
            binding.tvFrameRate.setText("当前帧率：" + round);
            binding.tvFrameRate.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d(e.toString());
        } finally {
            // release runs whether or not reading succeeded, and its own exceptions are swallowed
            // so they cannot escape initData.
            try {
                retriever.release();
            } catch (Exception e) {
                // 释放失败时忽略
            }
        }
    }

    /**
     * Default back handling runs only when the player does not consume the press.
     */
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
        // Stops any conversion still running on the shared RxFFmpegInvoke instance and disposes
        // the subscriber, then dismisses the popup and releases the player.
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
            // Playback pauses while the activity is in the background and resumes in onResume.
            binding.controller.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.controller != null) {
            binding.controller.resume();
        }
        // Recorded on every resume, including returns from the background, not only on first
        // entry.
        EventTracker.enterEvent("changeFramerate");
    }

    @Override
    public ChangeFramerateViewModel initViewModel() {
        // The provider is scoped to this activity, so the factory builds the ViewModel once and
        // the same instance is reused across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ChangeFramerateViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_changeframerate;
    }

    @Override
    public int initVariableId() {
        // Generated binding id of the layout variable named viewModel.
        return BR.viewModel;
    }
}
