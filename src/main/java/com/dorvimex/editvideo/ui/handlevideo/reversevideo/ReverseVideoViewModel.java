/*
 * Holds the reverse screen's toolbar setup and the selected reverse mode, which the activity's
 * radio group writes and reverseVideo reads.
 */
package com.dorvimex.editvideo.ui.handlevideo.reversevideo;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class ReverseVideoViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Holds 0, 1 or 2 as set by the radio buttons; it starts at 0, so the mode-0 command runs if
     * the selection is never changed.
     */
    public int reverseMode = 0;

    public ReverseVideoViewModel(Application application, DataRepository repository) {
        super(application, repository);
          //关闭
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }



    /**
     * Called once from the constructor; hides the right text, right icon and left finish control
     * and sets the title.
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("倒放");
    }
}
