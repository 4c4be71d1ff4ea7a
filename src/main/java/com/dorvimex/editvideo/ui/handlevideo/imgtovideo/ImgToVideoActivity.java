/*
 * Checks an image folder and a frame rate that the user enters through the view model, then asks
 * for an output name. It then runs an FFmpeg command from FfmpegCommands.getCommondImgToVideo,
 * which takes an image%d.jpg file pattern, the output path and the frame rate. The subscriber and
 * loading popup sit in fields shared by the run method, its callbacks and onDestroy, which exits
 * FFmpeg, disposes the subscriber and dismisses the popup. A finished run logs a completion event,
 * shows a toast and closes the screen, while cancel or error only dismiss the popup.
 */
package com.dorvimex.editvideo.ui.handlevideo.imgtovideo;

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

import java.io.File;

import unnamed.ActivityImgtovideoBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class ImgToVideoActivity extends BaseActivity<ActivityImgtovideoBinding, ImgToVideoViewModel> {

    private LoadingPopupView progressLoading;
    private RxFFmpegSubscriber fFmpegSubscriber;
    /**
     * Folder path rebuilt on each Start press from the typed directory. It ends in a slash so file
     * names can be appended directly.
     */
    private String inputDir;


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
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects null, empty or whitespace-only input. The trim only runs when the first
                // test passes, so get() is not null there.
                if (TextUtils.isEmpty(viewModel.inputDirectory.get()) || TextUtils.isEmpty(viewModel.inputDirectory.get().trim())) {
                    ToastUtils.showShort("请设置图片目录");
                    return;
                }
                //判断目录
                inputDir = "/storage/emulated/0/" + viewModel.inputDirectory.get() + "/";
                File folder = new File(inputDir);
                if (!folder.exists()) {
                    ToastUtils.showShort("图片目录不存在，请创建设置的目录");
                    return;
                }
                // Only emptiness is checked here; the frame rate stays a string and goes to the
                // command unparsed.
                if (TextUtils.isEmpty(viewModel.frameRate.get())) {
                    ToastUtils.showShort("请输入帧率");
                    return;
                }
                //判断文件是否存在

                File jpg1 = new File(inputDir + "image1.jpg");
                if (!jpg1.exists()) {
                    ToastUtils.showShort("请在指定目录里放入正常的图片");
                    return;
                }

                // With "pics" the pattern is "/storage/emulated/0/pics/image%d.jpg", where %d is
                // the FFmpeg placeholder for the image sequence number.
                final String imagePattern = inputDir + "image%d.jpg";
                new XPopup.Builder(ImgToVideoActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.input_outmp4_name), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The frame rate is read again when confirm is pressed, not the
                                // value checked at Start.
                                imgToVideo(imagePattern,text,viewModel.frameRate.get());


                            }
                        }).show();

            }
        });

    }


    /**
     * 图片转成视频
     *
     * @param inputPath 图片路径格式
     * @param outName   输出文件名
     * @param frameRate 帧率
     */
    private void imgToVideo(String inputPath,String outName,String frameRate) {
        EventTracker.handleEvent("imgToVideo");
        String outMp4File=AppUtils.getOutMp4File(outName);
        String[] commandStr = FfmpegCommands.getCommondImgToVideo(inputPath,outMp4File,frameRate);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("imgToVideo");
                ToastUtils.showShort(getString(R.string.done_please_check));
                ImgToVideoActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0 to 100 are skipped, so the title only shows a percentage in
                // that range.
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
        // The popup is assigned before the command is subscribed, so the callbacks that dismiss it
        // find the field set.
        progressLoading = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("处理中，请稍候...").show();
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandStr).subscribe(fFmpegSubscriber);

    }





    @Override
    public void onDestroy() {
        super.onDestroy();

        // Exits the FFmpeg instance first, then disposes the subscriber, which is still null if no
        // run was started.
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an entry event on every resume.
        EventTracker.enterEvent("imgToVideo");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_imgtovideo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ImgToVideoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(ImgToVideoViewModel.class);
    }

}
