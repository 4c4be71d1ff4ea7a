/*
 * Builds the toolbar state for the gray video screen. Its constructor hides the right text, the
 * right icon and the left finish control, then sets the title text.
 */
package com.dorvimex.editvideo.ui.handlevideo.grayvideo;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

public class GrayVideoViewModel extends ToolbarViewModel<DataRepository> {


    public GrayVideoViewModel(Application application, DataRepository repository) {
        super(application, repository);

        initToolbar();
    }

    //初始化头部
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        //初始化标题
        setTitleText("黑白滤镜");

    }

}
