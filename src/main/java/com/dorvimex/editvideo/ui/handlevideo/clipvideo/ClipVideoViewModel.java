/*
 * Backs the crop screen with a toolbar that shows only its title.
 */
package com.dorvimex.editvideo.ui.handlevideo.clipvideo;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class ClipVideoViewModel extends ToolbarViewModel<DataRepository> {
    public ClipVideoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);

        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        initToolbar();
    }

    /**
     * Hides the right text, the right icon and the left finish button, and sets the title, so the
     * screen has no toolbar action.
     */
    public void initToolbar(){
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);

        setLeftFinishVisible(View.GONE);

        setTitleText("裁剪画面");
    }
}
