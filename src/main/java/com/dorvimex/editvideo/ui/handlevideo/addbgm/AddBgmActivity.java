/*
 * Mixes a chosen audio track into a video with FFmpeg. The video from the "path" extra plays in a
 * looping player, and its duration is read once. The user picks audio through SelectAudioActivity
 * and a volume through the seek bar, and the view model keeps both. The confirm button asks for an
 * output name, then addBgm builds and runs the command. A progress popup covers the screen, which
 * closes on success, and onDestroy stops FFmpeg and tears down the popup and player.
 */
package com.dorvimex.editvideo.ui.handlevideo.addbgm;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.editvideo.ui.common.selectaudio.SelectAudioActivity;
import com.dorvimex.mvvm.base.BaseActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.Locale;

import unnamed.AbstractBinding;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;
import unnamed.AppUtils;

public class AddBgmActivity extends BaseActivity<AbstractBinding, AddBgmViewModel> {
    /**
     * Video location from the launching intent; it is the player URL, the URI for reading metadata
     * and the FFmpeg source.
     */
    private String mVideoPath;
    /**
     * Video length in milliseconds, set once by initVideoData and turned into a seconds string at
     * export.
     */
    private int mVideoDuration;

    /**
     * Subscriber of the current export, kept so onDestroy can dispose it.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;
    /**
     * Progress popup of the current export, shared by the subscriber callbacks and set to null in
     * onDestroy.
     */
    private LoadingPopupView progressLoading;

    /**
     * Builds the FFmpeg arguments from the source, an output file named after the user's input,
     * the duration, the volume filter and the audio path. It then shows the popup and subscribes;
     * callbacks can only arrive after subscribing, when progressLoading is already set.
     */
    private void addBgm(String src_path, String bgm_path, String duration, String volume, String out_name) {
        EventTracker.handleEvent("addBgm");
        String[] commond = FfmpegCommands.getCommondBgm(src_path,
                AppUtils.getOutMp4File(out_name), duration, volume, bgm_path);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // On success the popup closes, the event is reported complete and the screen
                // finishes, returning to the caller.
                progressLoading.dismiss();
                EventTracker.completeEvent("addBgm");
                ToastUtils.showShort(getString(R.string.handle_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0 to 100 are ignored; a value such as 42 rewrites the title to
                // show 42% while the popup is still on screen.
                if(progress >= 0 && progress <= 100) {
                    if (progressLoading != null && progressLoading.isShow())
                        progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error only close the popup, so the screen stays open for another
                // attempt.
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };
        // Back and outside touches cannot dismiss the popup, so only a subscriber callback closes
        // it.
        progressLoading = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commond).subscribe(fFmpegSubscriber);
    }

    /**
     * Reads the duration metadata, a millisecond count as text, from the video URI. A failed
     * release is swallowed, so it cannot keep the value from being parsed and stored.
     */
    private void initVideoData() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(this, Uri.parse(mVideoPath));
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
        try {
            mmr.release();
        } catch (Exception e) {
            // 释放失败时忽略
        }
        mVideoDuration = Integer.parseInt(duration);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimaryDark)
                .navigationBarDarkIcon(true)
                .init();

        mVideoPath = getIntent().getStringExtra("path");
        binding.videoPlayer.setUrl(mVideoPath);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.start();

        // Runs after mVideoPath is assigned, since it reads the same path.
        initVideoData();

        binding.confirmButton.setOnClickListener(v -> {
            // Export needs a selected audio with a non-empty path; otherwise only a toast is
            // shown.
            if(viewModel.selectedAudio.get() == null || TextUtils.isEmpty(viewModel.selectedAudio.get().getPath())){
                ToastUtils.showShort("请选择背景音乐");
            }else {
                new XPopup.Builder(AddBgmActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.export_video),
                                input -> {
                                    // Turns milliseconds into seconds with three decimals, e.g.
                                    // 65432 gives "65.432". The %03d padding makes 5007 give
                                    // "5.007" rather than "5.7".
                                    String duration = mVideoDuration/1000 + "." + String.format(Locale.US, "%03d", mVideoDuration%1000);
                                    // With the default volume "1.0" this yields "volume=1.0".
                                    String volume = "volume=" + viewModel.volume.get();
                                    addBgm(mVideoPath, viewModel.selectedAudio.get().getPath(), duration, volume, input);
                                }).show();
            }
        });
        // Stores the AudioBean passed back in the "model" extra, but only for RESULT_OK with a
        // data intent. Any other result keeps the earlier selection.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult data) {
                if (data.getData() != null && data.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = data.getData();
                    viewModel.selectedAudio.set((AudioBean) intent.getSerializableExtra("model"));
                }
            }
        });
        binding.selectAudioButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectAudioActivity.class);
            launcher.launch(intent);
        });
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the volume; programmatic moves of the bar are ignored.
                if(!fromUser)return;
                // Maps the bar to tenths offset by 5, so progress 0 gives "0.5", 5 gives "1.0" and
                // 15 gives "2.0".
                int volume = progress + 5;
                viewModel.volume.set(volume/10 + "." + volume%10);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, and the activity closes only when the player does not
        // consume it.
        if (!(binding.videoPlayer != null && binding.videoPlayer.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running FFmpeg job and disposes the subscriber, so no late callback touches
        // the popup or finishes the activity.
        RxFFmpegInvoke.getInstance().exit();
        if(fFmpegSubscriber != null){
            fFmpegSubscriber.dispose();
        }
        if(progressLoading != null) {
            if(progressLoading.isShow()){
                progressLoading.dismiss();
            }
            progressLoading = null;
        }
        if(binding.videoPlayer != null) binding.videoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses whenever the screen leaves the foreground.
        if(binding.videoPlayer != null) binding.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes and the screen-entry event is recorded each time the screen returns
        // to the foreground.
        if(binding.videoPlayer != null) binding.videoPlayer.resume();
        EventTracker.enterEvent("addBgm");
    }


    @Override
    public AddBgmViewModel initViewModel() {
        // The shared factory supplies the DataRepository that the view model constructor needs.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(AddBgmViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_addbgm;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
