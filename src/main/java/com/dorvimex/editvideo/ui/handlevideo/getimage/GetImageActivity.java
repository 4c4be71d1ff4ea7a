/*
 * Screen that plays the video from the "path" extra on a loop and extracts still images from it
 * with RxFFmpeg. Two toggle buttons set viewModel.mode to sampling by seconds (0) or by image
 * count (1). The convert button checks that the value for the current mode is filled in, asks for
 * an output name, turns that value into an fps string and hands both to getImage. getImage shows a
 * blocking progress popup and runs the command asynchronously. Success shows a toast and closes
 * the screen; error or cancel only closes the popup.
 */
package com.dorvimex.editvideo.ui.handlevideo.getimage;

import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.GetImageBindingBase;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class GetImageActivity extends BaseActivity<GetImageBindingBase, GetImageViewModel> {

    //----------------变量---------------------------
    private RxFFmpegSubscriber fFmpegSubscriber;//回调
    /**
     * A new popup is made for each conversion; onFinish, onCancel and onError dismiss it without a
     * null check.
     */
    private LoadingPopupView progressLoading;//处理进度
    /**
     * Set once in initData and used by both the player and the image command; it is null if the
     * intent has no "path" extra.
     */
    private String mVideoPath;//输入的视频的路径

    /**
     * 视频转图片
     *
     * @param dirName 目录文件名称
     */
    private void getImage(String dirName, String outFps) {
        // Logs the start under "getImage", the key onFinish also uses. outFps reaches the command
        // builder unchanged, either "1/N" or a plain count as built in the confirm callback.
        EventTracker.handleEvent("getImage");
        // 输出路径
        String outVideoSaveName = AppUtils.getOutImageFile(dirName);
        // ffmpeg命令
        String[] commands = FfmpegCommands.getCommondGetImg(mVideoPath, outVideoSaveName, outFps);
        // 处理回调
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            // Runs when the command completes: closes the popup, logs completion, shows the
            // success toast, then finish() leaves the screen.
            @Override
            public void onFinish() {
                // progressLoading is assigned after this subscriber is built but before subscribe
                // starts the run, so it is already set when any callback fires.
                progressLoading.dismiss();
                EventTracker.completeEvent("getImage");
                //完成提示
                ToastUtils.showShort(getString(R.string.export_success));
                finish();
            }

            @Override
            public void onProgress(int progress, final long progressTime) {
                // Values outside 0 to 100 are dropped, so the title only ever shows a percentage
                // in that range.
                if (progress < 0 || progress > 100) return;
                // The popup may already be hidden, or cleared by onDestroy, so its title is only
                // updated while it is showing.
                if (progressLoading != null && progressLoading.isShow()) {
                    progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            // Cancel and error only close the popup; the screen stays open with no toast and the
            // message is ignored, so the user can retry.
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
        progressLoading = (LoadingPopupView) new XPopup.Builder(GetImageActivity.this)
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
        return R.layout.activity_getimage;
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
        binding.vOrigin.setLooping(true);
        binding.vOrigin.start();
        // 转换
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In mode 0 an empty seconds value stops here with a toast, before the name prompt
                // opens.
                if (viewModel.mode == 0 && TextUtils.isEmpty(viewModel.seconds.get())) {
                    ToastUtils.showLong("请输入秒数");
                    return;
                }

                // In mode 1 the image count must likewise be filled in. A mode other than 0 or 1
                // would pass both checks, but the toggles only ever set 0 or 1.
                if (viewModel.mode == 1 && TextUtils.isEmpty(viewModel.frameCount.get())) {
                    ToastUtils.showLong("请输入张数");
                    return;
                }

                new XPopup.Builder(GetImageActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.input_output_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(final String text) {
                                // The fields are read again when the user confirms; if the current
                                // mode's value is empty at that point, fps stays "" and is still
                                // passed on.
                                String fps = "";
                                // For example, mode 0 with seconds "5" gives "1/5", and mode 1
                                // with a count of "20" gives "20". Neither value is checked to be
                                // a number.
                                if (viewModel.mode == 0 && !TextUtils.isEmpty(viewModel.seconds.get())) {
                                    //表示输出每N秒的一帧
                                    fps = "1/" + viewModel.seconds.get();
                                } else if (viewModel.mode == 1 && !TextUtils.isEmpty(viewModel.frameCount.get())) {
                                    //按张数
                                    fps = viewModel.frameCount.get();
                                }
                                // The confirmed text becomes the output directory name as typed.
                                getImage(text, fps);
                            }
                        })
                        .show();
            }
        });


        // 按秒 点击
        binding.btnBySeconds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中与未选中的颜色
                binding.btnBySeconds.setChecked(true);
                // Checked state and text colour are set by hand on both buttons so that only one
                // looks selected; mode then records the choice that the convert button and the
                // prompt read.
                binding.btnBySeconds.setTextColor(getResources().getColor(R.color.tab_text_checked));
                binding.btnByFrameCount.setChecked(false);
                binding.btnByFrameCount.setTextColor(getResources().getColor(R.color.tab_text_normal));
                viewModel.mode = 0;
            }
        });

        // 按张数 点击
        binding.btnByFrameCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the seconds toggle, selecting mode 1.
                binding.btnByFrameCount.setChecked(true);
                binding.btnByFrameCount.setTextColor(getResources().getColor(R.color.tab_text_checked));
                binding.btnBySeconds.setChecked(false);
                binding.btnBySeconds.setTextColor(getResources().getColor(R.color.tab_text_normal));
                viewModel.mode = 1;
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public GetImageViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The custom factory supplies the DataRepository argument; ViewModelProvider keeps this
        // instance for the activity across configuration changes.
        return new ViewModelProvider(this, factory).get(GetImageViewModel.class);
    }

    //返回键先交给播放器处理
    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the activity stays open.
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
        EventTracker.enterEvent("getImage");
    }
}
