/*
 * Runs an FFmpeg compression of the video whose path arrives in the intent extra "path", sized by
 * a percentage the user picks on a seek bar. initData starts the preview, then initVideoData reads
 * the duration and file size and seeds the view model with 80%. The seek bar updates the percent
 * and the estimated size text. The compress button asks for an output name, then compressVideo
 * derives a bitrate, shows a blocking progress popup and subscribes to the FFmpeg run. onDestroy
 * stops the run and releases the player.
 */
package com.dorvimex.editvideo.ui.handlevideo.compressvideo;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

import java.io.File;

import unnamed.AppUtils;
import unnamed.CompressVideoBinding;
import unnamed.ConvertUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.Log;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

/**
 * Reads its input from the intent and shares fileSize, compressPercent and the size texts with
 * CompressVideoViewModel.
 */
public class CompressVideoActivity extends BaseActivity<CompressVideoBinding, CompressVideoViewModel> {

    private String mVideoPath;

    /**
     * Duration in milliseconds, set by initVideoData; it stays null when the metadata can't be
     * read, which sends compressVideo to its fixed bitrate.
     */
    private Integer mVideoDuration;

    /**
     * Kept in a field so onDestroy can dispose it and stop callbacks from reaching a destroyed
     * activity.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;
    private LoadingPopupView progressLoading;

    /**
     * 压缩视频
     * @param videoInputPath 输入视频路径
     * @param videoOutName   输出视频文件名
     */
    private void compressVideo(String videoInputPath, String videoOutName) {
        EventTracker.handleEvent("compressVideo");
        String videoOutputPath = AppUtils.getOutMp4File(videoOutName);

        String videoBitRate;
        try {
            // Target size over duration, in kbit/s: bytes × percent/100 ÷ duration ms × 1000 × 8 ÷
            // 1024. For example, 104,857,600 bytes at 80% over 60,000 ms gives about 10922.7. If
            // anything here throws, such as a null percent or duration, the fixed 2100K below is used.
            double videoBitRateDouble = viewModel.fileSize / 100.0 * viewModel.compressPercent.get() / mVideoDuration * 1000 * 8 / 1024;
            // Reserves up to 128 kbit/s for audio, but only when the total is above 128, so the
            // subtraction never makes the video bitrate negative; the example of 10922.7 becomes
            // 10794.7.
            if (videoBitRateDouble > 128) {
                // 最多减去音频128k
                videoBitRateDouble -= 128;
            }
            // The cast truncates toward zero, so 10794.7 is passed as "10794K".
            videoBitRate = (int) videoBitRateDouble + "K";
        }catch (Exception e) {
            e.printStackTrace();
            videoBitRate = "2100K";
        }
        Log.d("视频比特率:" + videoBitRate);

        String[] commands = FfmpegCommands.getCommondCompress(videoInputPath, videoOutputPath, videoBitRate);
        // onFinish, onCancel and onError each dismiss the progress popup; only success also logs
        // completion, shows a toast and closes the screen.
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // 压缩成功处理
                progressLoading.dismiss();
                EventTracker.completeEvent("compressVideo");
                ToastUtils.showShort(getString(R.string.save_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0 to 100 are ignored, so the title only ever shows a real
                // percentage.
                if ( progress >= 0 && progress <= 100 ) {
                    if ( progressLoading != null && progressLoading.isShow() ) {
                        progressLoading.setTitle("  处理视频："+ progress + "%  ");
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

        // The popup is built before the command starts and can't be dismissed by back or outside
        // touches, so the user waits until a callback closes it.
        progressLoading = (LoadingPopupView) new XPopup.Builder(CompressVideoActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar( true )
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();

        // Starts the command; results arrive only through fFmpegSubscriber.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe( fFmpegSubscriber );
    }

    /**
     * 初始化视频数据
     */
    private void initVideoData() {

        // The retriever is released in finally, so it is freed whether or not the duration could
        // be read.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // 将本地文件的Uri解析出来
        Uri uri = Uri.parse(mVideoPath);
        try {
            retr.setDataSource(this, uri);
            //获取视频时长
            mVideoDuration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // 读取失败时忽略: mVideoDuration stays null, so compressVideo uses the fixed bitrate.
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                // 释放失败时忽略
            }
        }
        // 默认压缩80%
        viewModel.compressPercent.set( 80 );
        // This is a programmatic change, so the change listener would skip it because fromUser is
        // false; that listener is also not registered until after this call.
        binding.seekBar.setProgress( 80 );

        // The size is read only when the path names an existing regular file; otherwise fileSize
        // stays 0 and both texts keep "0KB".
        File file = new File(mVideoPath);
        if ( file.exists() && file.isFile() ) {
            viewModel.fileSize = file.length();
            viewModel.fileSizeText.set( ConvertUtils.byte2FitMemorySize( viewModel.fileSize ) );
            // Uses long integer arithmetic, so 1,000 bytes shows as 800 bytes at the default 80%.
            viewModel.compressedSizeText.set( ConvertUtils.byte2FitMemorySize( viewModel.fileSize * 80 /100 ) );
        }
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor( R.color.colorPrimary)
                .navigationBarDarkIcon( true )
                .init();

        // mVideoPath must be set here, before initVideoData runs, because that method parses and
        // opens it.
        mVideoPath = getIntent().getStringExtra("path");
        binding.videoPlayer.setUrl( mVideoPath );
        binding.videoPlayer.setLooping(true);//设置循环
        binding.videoPlayer.start();
        initVideoData();

        binding.btnCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出输入文本框
                new XPopup.Builder(CompressVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar( true )
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.save_title_hint) ,
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // The entered text becomes the output file name through
                                        // AppUtils.getOutMp4File.
                                        compressVideo(mVideoPath, text);
                                    }
                                })
                        .show();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int percent, boolean fromUser) {
                // Only drags by the user update the view model, so programmatic setProgress calls
                // leave the percent and the estimate alone.
                if (!fromUser) {
                    // 不是用户操作
                    return;
                }
                viewModel.compressPercent.set( percent );
                // Divides by 100.0 so the product is computed in double before the cast; for
                // example, 104,857,600 bytes at 50 gives 52,428,800.
                viewModel.compressedSizeText.set(ConvertUtils.byte2FitMemorySize((long) ( viewModel.fileSize * percent / 100.0) ));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (binding.videoPlayer != null
                && binding.videoPlayer.onBackPressed() ) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 强制结束进程
        RxFFmpegInvoke.getInstance().exit();

        if ( fFmpegSubscriber != null ) {
            fFmpegSubscriber.dispose();
        }

        // Dismisses the popup if it is still shown, then drops the reference so later progress
        // callbacks find it null.
        if ( progressLoading != null ) {
            if ( progressLoading.isShow() ) {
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
        // Records an entry event on every resume, not only the first one.
        EventTracker.enterEvent("compressVideo");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compressvideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 注入绑定
     */
    @Override
    public CompressVideoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(CompressVideoViewModel.class);
    }
}
