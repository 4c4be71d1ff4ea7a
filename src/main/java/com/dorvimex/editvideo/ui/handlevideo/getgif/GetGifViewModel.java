/*
 * View model for the GIF screen that only sets up the shared toolbar: it hides the right text, the
 * right icon and the left finish button, and sets the title.
 */
package com.dorvimex.editvideo.ui.handlevideo.getgif;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

public class GetGifViewModel extends ToolbarViewModel<DataRepository> {

    public GetGifViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Called from the constructor so the toolbar state is ready as soon as the view model
        // exists.
        initToolbar();
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        //设置标题
        setTitleText("视频转Gif");
    }
}
