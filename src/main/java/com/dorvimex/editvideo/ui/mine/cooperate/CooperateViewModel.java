/*
 * Sets up the shared toolbar for the cooperation page. The constructor calls initToolbar, which
 * hides the right text, the right icon and the left finish control, and then sets the title.
 */
package com.dorvimex.editvideo.ui.mine.cooperate;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class CooperateViewModel extends ToolbarViewModel<DataRepository> {

    public CooperateViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    /**
     * Called from the constructor, so the toolbar state is set as soon as the view model exists.
     */
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("合作交流");
    }


}
