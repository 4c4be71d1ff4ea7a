/*
 * Sets up the watermark screen's toolbar with its title, hiding the right text, right icon and
 * left finish button; no other screen state is held here.
 */
package com.dorvimex.editvideo.ui.handlevideo.addwatermark;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class AddWatermarkViewModel extends ToolbarViewModel<DataRepository> {

    public AddWatermarkViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    public void initToolbar(){
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("加水印");
    }
}
