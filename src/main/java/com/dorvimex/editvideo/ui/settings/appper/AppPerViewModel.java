/*
 * Sets up the toolbar of the app permission explanation screen: the right text, the right icon and
 * the left finish button are hidden, leaving only the title.
 */
package com.dorvimex.editvideo.ui.settings.appper;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class AppPerViewModel extends ToolbarViewModel<DataRepository> {
    public AppPerViewModel(Application application, DataRepository model) {
        super(application, model);
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        // Called from the constructor, so the toolbar state is set as soon as the view model
        // exists.
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("应用权限说明");
    }
}
