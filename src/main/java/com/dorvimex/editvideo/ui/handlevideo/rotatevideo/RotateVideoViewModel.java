/*
 * View model for the rotate screen: it sets the toolbar title and hides the toolbar buttons, and
 * it holds the transpose mode. The activity's radio listener writes that mode and the name dialog
 * reads it.
 */
package com.dorvimex.editvideo.ui.handlevideo.rotatevideo;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class RotateVideoViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Takes values 0 to 3 from the radio group, in the order counter-clockwise flip, clockwise,
     * counter-clockwise and clockwise flip. It is appended directly after "transpose=".
     */
    public int rotateTransposeMode = 0;

    public RotateVideoViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    /**
     * Hides the right text, the right icon and the left finish control, so only the title shows.
     */
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("旋转");
    }
}
