/*
 * Holds the edit tab's list of tools and its binding state. initData rebuilds editItems as 18
 * entries in display order, each with an id equal to its index, a label, an icon and an EditType.
 * EditFragment wraps each entry into itemViewModels, which itemBinding renders with the item_edit
 * layout bound to BR.viewModel. selectedItem and permissionEvent are public state that
 * EditFragment reads and observes to start the chosen tool.
 */
package com.dorvimex.editvideo.ui.main.edit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.constant.EditType;
import com.dorvimex.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataRepository;
import unnamed.EditItem;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class EditViewModel extends BaseViewModel<DataRepository> {
    /**
     * Package-private and null until initData runs; EditFragment reads it to build the item view
     * models.
     */
    List<EditItem> editItems;
    /**
     * EditFragment reads its type to decide which screen to open; this class declares it but does
     * not set it.
     */
    public EditItem selectedItem;

    /**
     * An ObservableArrayList, so a bound list adapter is notified as EditFragment adds items.
     */
    public ObservableList<EditItemViewModel> itemViewModels = new ObservableArrayList<>();
    //绑定cell的itemView
    public ItemBinding<EditItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_edit);

    //权限事件
    public PermissionEvent permissionEvent = new PermissionEvent();

    // 自定义的权限请求通知事件
    public static class PermissionEvent {
        //权限请求
        public MutableLiveData<Boolean> permissionRequest = new MutableLiveData<>();
    }

    public EditViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Creates a new list on each call, dropping any earlier entries.
     */
    public void initData() {
        editItems = new ArrayList<>();
        EditItem editItem0 = new EditItem();
        // The id is taken from the size before adding, so ids equal list indexes: this entry gets
        // 0, the next 1, and so on up to 17.
        editItem0.setId(editItems.size());
        editItem0.setName("裁剪时长");
        editItem0.setResId(R.mipmap.ic_edit_cut);
        editItem0.setType(EditType.CUT);
        editItems.add(editItem0);

        EditItem editItem1 = new EditItem();
        editItem1.setId(editItems.size());
        editItem1.setName("裁剪画面");
        editItem1.setResId(R.mipmap.ic_edit_clip);
        editItem1.setType(EditType.CLIP);
        editItems.add(editItem1);

        EditItem editItem2 = new EditItem();
        editItem2.setId(editItems.size());
        editItem2.setName("缩放");
        editItem2.setResId(R.mipmap.ic_edit_scale);
        editItem2.setType(EditType.SCALE);
        editItems.add(editItem2);

        EditItem editItem3 = new EditItem();
        editItem3.setId(editItems.size());
        editItem3.setName("旋转");
        editItem3.setResId(R.mipmap.ic_edit_rotate);
        editItem3.setType(EditType.ROTATE);
        editItems.add(editItem3);

        EditItem editItem4 = new EditItem();
        editItem4.setId(editItems.size());
        editItem4.setName("合并");
        editItem4.setResId(R.mipmap.ic_edit_concat);
        editItem4.setType(EditType.CONCAT);
        editItems.add(editItem4);

        EditItem editItem5 = new EditItem();
        editItem5.setId(editItems.size());
        editItem5.setName("压缩");
        editItem5.setResId(R.mipmap.ic_edit_compress);
        editItem5.setType(EditType.COMPRESS);
        editItems.add(editItem5);

        EditItem editItem6 = new EditItem();
        editItem6.setId(editItems.size());
        editItem6.setName("修改帧率");
        editItem6.setResId(R.mipmap.ic_edit_framerate);
        editItem6.setType(EditType.FRAMERATE);
        editItems.add(editItem6);

        EditItem editItem7 = new EditItem();
        editItem7.setId(editItems.size());
        editItem7.setName("黑白滤镜");
        editItem7.setResId(R.mipmap.ic_edit_gray);
        editItem7.setType(EditType.GRAY);
        editItems.add(editItem7);

        EditItem editItem8 = new EditItem();
        editItem8.setId(editItems.size());
        editItem8.setName("提取音频");
        editItem8.setResId(R.mipmap.ic_edit_getaudio);
        editItem8.setType(EditType.GETAUDIO);
        editItems.add(editItem8);

        EditItem editItem9 = new EditItem();
        editItem9.setId(editItems.size());
        editItem9.setName("静音");
        editItem9.setResId(R.mipmap.ic_edit_mute);
        editItem9.setType(EditType.MUTE);
        editItems.add(editItem9);

        EditItem editItem10 = new EditItem();
        editItem10.setId(editItems.size());
        editItem10.setName("加背景音乐");
        editItem10.setResId(R.mipmap.ic_edit_bgm);
        editItem10.setType(EditType.ADDBGM);
        editItems.add(editItem10);

        // For REVERSE the picker limits videos to 20 seconds.
        EditItem editItem11 = new EditItem();
        editItem11.setId(editItems.size());
        editItem11.setName("倒放");
        editItem11.setResId(R.mipmap.ic_edit_reverse);
        editItem11.setType(EditType.REVERSE);
        editItems.add(editItem11);

        EditItem editItem12 = new EditItem();
        editItem12.setId(editItems.size());
        editItem12.setName("加水印");
        editItem12.setResId(R.mipmap.ic_edit_addwatermark);
        editItem12.setType(EditType.ADDWATERMARK);
        editItems.add(editItem12);

        EditItem editItem13 = new EditItem();
        editItem13.setId(editItems.size());
        editItem13.setName("去水印");
        editItem13.setResId(R.mipmap.ic_edit_clearwatermark);
        editItem13.setType(EditType.CLEARWATERMARK);
        editItems.add(editItem13);

        EditItem editItem14 = new EditItem();
        editItem14.setId(editItems.size());
        editItem14.setName("变速");
        editItem14.setResId(R.mipmap.ic_edit_changespeed);
        editItem14.setType(EditType.CHANGESPEED);
        editItems.add(editItem14);

        EditItem editItem15 = new EditItem();
        editItem15.setId(editItems.size());
        editItem15.setName("视频转图片");
        editItem15.setResId(R.mipmap.ic_edit_getimage);
        editItem15.setType(EditType.GETIMAGE);
        editItems.add(editItem15);

        EditItem editItem16 = new EditItem();
        editItem16.setId(editItems.size());
        editItem16.setName("视频转Gif");
        editItem16.setResId(R.mipmap.ic_edit_getgif);
        editItem16.setType(EditType.GETGIF);
        editItems.add(editItem16);

        // Last entry, id 17; selecting it opens ImgToVideoActivity directly with no video picker.
        EditItem editItem17 = new EditItem();
        editItem17.setId(editItems.size());
        editItem17.setName("图片转视频");
        editItem17.setResId(R.mipmap.ic_edit_imgtovideo);
        editItem17.setType(EditType.IMGTOVIDEO);
        editItems.add(editItem17);
    }
}
