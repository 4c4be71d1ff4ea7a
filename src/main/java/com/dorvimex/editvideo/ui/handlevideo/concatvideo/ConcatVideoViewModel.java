/*
 * Holds the second video's path for the join screen and sets up a toolbar titled "合并" with the
 * right text, the right icon and the left finish button hidden.
 */
package com.dorvimex.editvideo.ui.handlevideo.concatvideo;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class ConcatVideoViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Empty until a video is picked, so the concat button's isEmpty check refuses to run before a
     * selection.
     */
    public ObservableField<String> videoPath = new ObservableField<>();

    public ConcatVideoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);

        BindingCommand onBackClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        // 初始化toolbar
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible( View.GONE );
        setRightIconVisible( View.GONE );
        setLeftFinishVisible( View.GONE );
        setTitleText("合并");
    }
}
