/*
 * Supplies the toolbar state for the personal-information list screen. The constructor configures
 * the toolbar once: it hides the right text, the right icon and the left finish button, and it
 * sets the title.
 */
package com.dorvimex.editvideo.ui.settings.personinfo;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class PersonInfoViewModel extends ToolbarViewModel<DataRepository> {

    public PersonInfoViewModel(Application application, DataRepository model) {
        super(application, model);
        initToolbar();
    }

    //返回点击
    {
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
    }

    /**
     * 初始化toolbar
     */
    public void initToolbar() {
        // All three toolbar actions are hidden on this screen; the only toolbar change left is the
        // title text set below.
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("个人信息采集清单");
    }

}
