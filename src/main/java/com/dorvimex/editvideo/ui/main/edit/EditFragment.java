/*
 * Shows the list of edit tools and starts the chosen one. initData has EditViewModel build its
 * tool list and wraps each EditItem in an EditItemViewModel added to itemViewModels, which the
 * layout binds. A value on permissionRequest starts the storage-permission check, and
 * selectUploadFile then routes on viewModel.selectedItem's type: image-to-video opens its activity
 * directly, and every other type opens a single-video picker and passes the picked video to the
 * matching activity. selectedItem has to be set before the event fires, because selectUploadFile
 * reads its type.
 */
package com.dorvimex.editvideo.ui.main.edit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.constant.EditType;
import com.dorvimex.editvideo.ui.handlevideo.addbgm.AddBgmActivity;
import com.dorvimex.editvideo.ui.handlevideo.addwatermark.AddWatermarkActivity;
import com.dorvimex.editvideo.ui.handlevideo.changeframerate.ChangeFramerateActivity;
import com.dorvimex.editvideo.ui.handlevideo.changespeed.ChangeSpeedActivity;
import com.dorvimex.editvideo.ui.handlevideo.clearwatermark.ClearWatermarkActivity;
import com.dorvimex.editvideo.ui.handlevideo.clipvideo.ClipVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.compressvideo.CompressVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.concatvideo.ConcatVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.cutvideo.CutVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.getaudio.GetAudioActivity;
import com.dorvimex.editvideo.ui.handlevideo.getgif.GetGifActivity;
import com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageActivity;
import com.dorvimex.editvideo.ui.handlevideo.grayvideo.GrayVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.imgtovideo.ImgToVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.mutevideo.MuteVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.reversevideo.ReverseVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.rotatevideo.RotateVideoActivity;
import com.dorvimex.editvideo.ui.handlevideo.scalevideo.ScaleVideoActivity;
import com.dorvimex.mvvm.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

import unnamed.FragmentEditBinding;
import unnamed.ImageEngine;
import unnamed.Log;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class EditFragment extends BaseFragment<FragmentEditBinding, EditViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化ContentView的Layout
        return R.layout.fragment_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public EditViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so it gets its own EditViewModel rather than one shared with
        // the activity.
        return new ViewModelProvider(this, factory).get(EditViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Any posted value, true or false, starts the permission check.
        viewModel.permissionEvent.permissionRequest.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                selectVideoCheckPermission();
            }
        });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.ffffffff)
                .navigationBarDarkIcon(true)
                .init();
        // Must run before the loop, which reads the editItems list it builds.
        viewModel.initData();
        for (int i = 0; i < viewModel.editItems.size(); i++) {
            // Each item view model gets the parent view model and one EditItem.
            EditItemViewModel itemViewModel = new EditItemViewModel(viewModel, viewModel.editItems.get(i));
            viewModel.itemViewModels.add(itemViewModel);
        }
    }

    private void selectVideoCheckPermission() {
        // Without WRITE_EXTERNAL_STORAGE an explanation dialog is shown first; with it, the picker
        // opens at once.
        if (PermissionUtils.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The dialog is 80% of the screen width, has no title, and its last argument hides the
            // cancel button, so confirm is the only button.
            new XPopup.Builder(getActivity())
                    .maxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8))
                    .asConfirm(null, "选择视频需要使用存储功能进行相册选择", null, "我知道了", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The stored flag is false only on the first confirm: it is set to
                            // true and the picker opens; on each later confirm without the
                            // permission, a toast points the user to settings instead.
                            if (!SpUtils.getInstance().getBoolean("SP_FIRST_PERMISSION", false)) {
                                SpUtils.getInstance().put("SP_FIRST_PERMISSION", true);
                                selectUploadFile();
                            } else {
                                ToastUtils.showLong("已拒绝存储权限，请前往设置打开存储权限");
                            }
                        }
                    }, null, true)
                    .show();
        } else {
            selectUploadFile();
        }
    }

    private void selectUploadFile() {
        // Image-to-video picks its own images, so it skips the video picker.
        if (viewModel.selectedItem.getType() == EditType.IMGTOVIDEO) {
            startActivity(ImgToVideoActivity.class);
            return;
        }

        // The limit is in seconds: 2 * 60 * 60 = 7200 (two hours) for most tools, cut to 20 for
        // reverse.
        int maxDuration = 2 * 60 * 60;
        if (viewModel.selectedItem.getType() == EditType.REVERSE) {
            maxDuration = 20;
        }
        EasyPhotos.createAlbum(getActivity(), false, false, ImageEngine.getInstance())
                .setFileProviderAuthority("com.dorvimex.editvideo.fileprovider")
                .complexSelector(true, 1, 0)
                .filter("video")
                .setVideo(true)
                .setVideoMinSecond(1)
                .setVideoMaxSecond(maxDuration)
                .start(new SelectCallback() {
                    @Override
                    public void onCancel() {
                        Log.d("未选择视频");
                    }

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // A result counts only if there is at least one item whose duration is
                        // above 1; anything else is logged as no selection.
                        if (photos != null && photos.size() > 0 && photos.get(0).duration > 1) {
                            Photo photo = photos.get(0);
                            Bundle bundle = new Bundle();
                            // Each target activity receives the Photo under "model" and its file
                            // path under "path".
                            bundle.putParcelable("model", photo);
                            bundle.putString("path", photo.path);
                            // IMGTOVIDEO has no case here because it returned earlier; any type
                            // without a case opens nothing.
                            switch (viewModel.selectedItem.getType()) {
                                case CUT:
                                    startActivity(CutVideoActivity.class, bundle);
                                    break;
                                case CLIP:
                                    startActivity(ClipVideoActivity.class, bundle);
                                    break;
                                case SCALE:
                                    startActivity(ScaleVideoActivity.class, bundle);
                                    break;
                                case ROTATE:
                                    startActivity(RotateVideoActivity.class, bundle);
                                    break;
                                case CONCAT:
                                    startActivity(ConcatVideoActivity.class, bundle);
                                    break;
                                case COMPRESS:
                                    startActivity(CompressVideoActivity.class, bundle);
                                    break;
                                case FRAMERATE:
                                    startActivity(ChangeFramerateActivity.class, bundle);
                                    break;
                                case GRAY:
                                    startActivity(GrayVideoActivity.class, bundle);
                                    break;
                                case GETAUDIO:
                                    startActivity(GetAudioActivity.class, bundle);
                                    break;
                                case MUTE:
                                    startActivity(MuteVideoActivity.class, bundle);
                                    break;
                                case ADDBGM:
                                    startActivity(AddBgmActivity.class, bundle);
                                    break;
                                case REVERSE:
                                    startActivity(ReverseVideoActivity.class, bundle);
                                    break;
                                case ADDWATERMARK:
                                    startActivity(AddWatermarkActivity.class, bundle);
                                    break;
                                case CLEARWATERMARK:
                                    startActivity(ClearWatermarkActivity.class, bundle);
                                    break;
                                case CHANGESPEED:
                                    startActivity(ChangeSpeedActivity.class, bundle);
                                    break;
                                case GETIMAGE:
                                    startActivity(GetImageActivity.class, bundle);
                                    break;
                                case GETGIF:
                                    startActivity(GetGifActivity.class, bundle);
                                    break;
                            }
                        } else {
                            Log.d("未选择视频");
                        }
                    }
                });
    }
}
