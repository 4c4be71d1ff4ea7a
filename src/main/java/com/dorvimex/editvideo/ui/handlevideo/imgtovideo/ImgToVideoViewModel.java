/*
 * Holds the two text values the image-to-video screen binds and checks: a directory name under
 * shared storage and a frame rate. Its constructor sets up the toolbar by hiding the right text,
 * the right icon and the left finish control, then setting the title.
 */
package com.dorvimex.editvideo.ui.handlevideo.imgtovideo;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

public class ImgToVideoViewModel extends ToolbarViewModel<DataRepository> {

    // 输入目录
    public ObservableField<String> inputDirectory = new ObservableField<>();
    // 帧率
    public ObservableField<String> frameRate = new ObservableField<>();


    public ImgToVideoViewModel(Application application, DataRepository repository) {
        super(application, repository);

        initToolbar();
    }

    //初始化头部
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        //初始化标题
        setTitleText("图片转视频");

    }

}
