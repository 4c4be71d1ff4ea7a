/*
 * Screen that plays the video from the "path" extra on a loop and turns it into a GIF with
 * RxFFmpeg. The convert button opens a name prompt, and the confirmed text goes to getGif. getGif
 * builds the output path and command, shows a blocking loading popup and runs the command
 * asynchronously. The subscriber and popup are kept in fields so the callbacks can update and
 * close the popup and onDestroy can stop the run. Success shows a toast and closes the screen;
 * error or cancel only closes the popup.
 */
package com.dorvimex.editvideo.ui.handlevideo.getgif;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.dorvimex.editvideo.BR;
import com.dorvimex.mvvm.base.BaseActivity;
import com.dorvimex.editvideo.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.GetGifBindingBase;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class GetGifActivity extends BaseActivity<GetGifBindingBase, GetGifViewModel> {

    //----------------变量---------------------------
    private RxFFmpegSubscriber fFmpegSubscriber;//RxFFmpegInvoke回调
    /**
     * A new popup is made for each conversion; onFinish, onCancel and onError dismiss it without a
     * null check.
     */
    private LoadingPopupView progressLoading;//处理进度
    /**
     * Set once in initData and used by both the player and the GIF command; it is null if the
     * intent has no "path" extra.
     */
    private String mVideoPath;//输入的视频的路径


    /**
     * 视频转gif
     * @param dirName 目录文件名称
     */
    private void getGif(String dirName) {
        // Logs the start of a conversion under "getGif"; onFinish logs completion under the same
        // key, so the two strings must match.
        EventTracker.handleEvent("getGif");
        // 输出路径
        String outVideoSaveName = AppUtils.getOutGifFile(dirName);
        // ffmpeg命令
        String[] commands = FfmpegCommands.getCommondGetGif(mVideoPath, outVideoSaveName);
        // 处理回调
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            // Runs when the command completes: closes the popup, logs completion, shows the
            // success toast, then finish() leaves the screen.
            @Override
            public void onFinish() {
                // progressLoading is assigned after this subscriber is built but before subscribe
                // starts the run, so it is already set when any callback fires.
                progressLoading.dismiss();
                EventTracker.completeEvent("getGif");
                //完成提示
                ToastUtils.showShort(getString(R.string.export_success));
                finish();
            }

            @Override
            public void onProgress(int progress, final long progressTime) {
                // Values outside 0 to 100 are dropped, so the title only ever shows a percentage
                // in that range; a report of 37 sets the title to show 37%.
                if (progress < 0 || progress > 100) return;
                // The popup may already be hidden, or cleared by onDestroy, so its title is only
                // updated while it is showing.
                if (progressLoading != null && progressLoading.isShow()) {
                    progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            // Cancel and error only close the popup; the screen stays open with no toast and the
            // message is ignored, so the user can press convert again.
            @Override
            public void onCancel() {
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };
        // 弹出加载直到处理完毕
        progressLoading = (LoadingPopupView) new XPopup.Builder(GetGifActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...")
                .show();
        // 开始异步执行处理
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(fFmpegSubscriber);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //布局
        return R.layout.activity_getgif;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the view model is bound to the layout.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏设置黑色字体+灰色透明背景
                .navigationBarColor(R.color.white)//设置导航栏颜色
                .navigationBarDarkIcon(true)
                .init();
        // Must run before the player is set up and before any conversion, since both read
        // mVideoPath.
        mVideoPath = getIntent().getStringExtra("path");
        // 播放视频
        binding.vOrigin.setUrl(mVideoPath);
        // Looping keeps the preview playing while the user waits or names the output.
        binding.vOrigin.setLooping(true);
        binding.vOrigin.start();
        // 转换
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and outside taps cannot close this prompt; only confirm reaches getGif, and
                // the text is passed as typed, even if it is empty.
                new XPopup.Builder(GetGifActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.input_output_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                getGif(text);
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
    public GetGifViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The custom factory is needed because the view model's constructor takes a
        // DataRepository; ViewModelProvider keeps the same instance for this activity across
        // configuration changes.
        return new ViewModelProvider(this, factory).get(GetGifViewModel.class);
    }

    //返回键先交给播放器处理
    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the activity stays open; otherwise
        // normal back handling runs.
        if (binding.vOrigin == null || !binding.vOrigin.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running FFmpeg command, then disposes the subscriber so its callbacks stop
        // being delivered after the screen is destroyed.
        RxFFmpegInvoke.getInstance().exit();
        if (fFmpegSubscriber != null) fFmpegSubscriber.dispose();
        // The popup is dismissed if still showing and the field is cleared.
        if (progressLoading != null) {
            if (progressLoading.isShow()) {
                progressLoading.dismiss();
            }
            progressLoading = null;
        }

        if (binding.vOrigin != null) {
            binding.vOrigin.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.vOrigin != null) {
            // Playback pauses while the screen is hidden and resumes when it returns.
            binding.vOrigin.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.vOrigin != null) {
            binding.vOrigin.resume();
        }
        // Logged on every return to the foreground, not only on the first open.
        EventTracker.enterEvent("getGif");
    }
}
