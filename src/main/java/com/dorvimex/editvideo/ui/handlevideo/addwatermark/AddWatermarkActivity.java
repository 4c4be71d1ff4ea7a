/*
 * Burns an image watermark into a video with FFmpeg. The video from the "path" extra plays in a
 * looping player. Tapping the watermark image opens an album picker, preceded by a storage
 * explanation when permission is missing. The picked path is kept in mImagePath and previewed in
 * that same view. Confirm asks for an output name, then addWatermark runs the command behind a
 * non-dismissable progress popup and finishes the screen on success; onDestroy stops FFmpeg and
 * releases the popup and player.
 */
package com.dorvimex.editvideo.ui.handlevideo.addwatermark;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.ArrayList;

import unnamed.AddWatermarkBinding;
import unnamed.AppUtils;
import unnamed.EventTracker;
import unnamed.FfmpegCommands;
import unnamed.ImageEngine;
import unnamed.Log;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class AddWatermarkActivity extends BaseActivity<AddWatermarkBinding, AddWatermarkViewModel> {
    private String mVideoPath;
    /**
     * Path of the picked watermark image; while it is empty, export is refused.
     */
    private String mImagePath;
    /**
     * Kept so onDestroy can dispose a running export.
     */
    private RxFFmpegSubscriber fFmpegSubscriber;
    private LoadingPopupView progressLoading;

    /**
     * image_path receives the watermark image path from the confirm dialog.
     */
    private void addWatermark(String src_path, String image_path, String out_name) {
        // Builds the command from the source, an output file named after the user's input and the
        // picked image, then shows the popup and subscribes. Callbacks can only arrive after
        // subscribing, when progressLoading is already set.
        EventTracker.handleEvent("addWatermark");
        String[] commond = FfmpegCommands.getCommondAddWatermark(src_path,
                AppUtils.getOutMp4File(out_name), image_path);
        fFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                progressLoading.dismiss();
                EventTracker.completeEvent("addWatermark");
                ToastUtils.showShort(getString(R.string.handle_success));
                finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values outside 0 to 100 are skipped, and the title updates only while the popup
                // is showing.
                if(progress >= 0 && progress <= 100) {
                    if (progressLoading != null && progressLoading.isShow())
                        progressLoading.setTitle("  处理视频：" + progress + "%  ");
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error only close the popup, so the user can retry.
                progressLoading.dismiss();
            }

            @Override
            public void onError(String message) {
                progressLoading.dismiss();
            }
        };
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

    private void selectImageCheckPermission() {
        // Without storage write permission, a dialog explains why and opens the album only after
        // confirmation; with the permission the album opens at once.
        if(PermissionUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            new XPopup.Builder(this)
                    .maxWidth((int) (ScreenUtils.getScreenWidth(this) * 0.8))
                    .asConfirm(null,
                            "选择图片需要使用存储功能进行相册选择",
                            null, "我知道了", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    selectImg();
                                }
                            }, null, true)
                    .show();
        }else{
            selectImg();
        }
    }

    private void selectImg(){
        // Opens the EasyPhotos album with the app's file provider authority.
        EasyPhotos.createAlbum(this, false, false, ImageEngine.getInstance())
                .setFileProviderAuthority("com.dorvimex.editvideo.fileprovider")
                .complexSelector(true, 0, 1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first returned photo is used and shown with Glide; a null or
                        // empty result keeps any earlier choice.
                        if(photos != null && photos.size() > 0) {
                            mImagePath = photos.get(0).path;
                            com.bumptech.glide.Glide.with(binding.watermarkImage.getContext()).load(mImagePath).into(binding.watermarkImage);
                        } else {
                            Log.d("未选择图片");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("未选择视频");
                    }
                });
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

        binding.confirmButton.setOnClickListener(v -> {
            if(TextUtils.isEmpty(mImagePath)){
                ToastUtils.showShort("请选择水印图片");
            }else {
                // The typed text becomes the output file name.
                new XPopup.Builder(AddWatermarkActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asInputConfirm("", "", getString(R.string.export_video),
                                input -> addWatermark(mVideoPath, mImagePath, input)).show();
            }
        });
        // The preview image also serves as the button for choosing the watermark.
        binding.watermarkImage.setOnClickListener(v -> {
            selectImageCheckPermission();
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onBackPressed() {
        // The player may consume back first; otherwise the activity closes.
        if (!(binding.videoPlayer != null && binding.videoPlayer.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops FFmpeg and disposes the subscriber before dropping the popup, so no late callback
        // reaches it.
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
        // The player pauses when the screen is hidden, resumes when it returns, and entry is
        // recorded on each return.
        if(binding.videoPlayer != null) binding.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(binding.videoPlayer != null) binding.videoPlayer.resume();
        EventTracker.enterEvent("addWatermark");
    }

    @Override
    public AddWatermarkViewModel initViewModel() {
        // The shared factory supplies the repository that the view model needs.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(AddWatermarkViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_addwatermark;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
