/*
 * Holds the speed screen's state for data binding. Its constructor sets the toolbar title and
 * hides the left finish control and the right text and icon.
 */
package com.dorvimex.editvideo.ui.handlevideo.changespeed;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class ChangeSpeedViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Defaults to "1.0", the value seek bar progress 5 produces in ChangeSpeedActivity, so the
     * initial text and the bar position agree.
     */
    public ObservableField<String> speed = new ObservableField<>("1.0");
    public ChangeSpeedViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        BindingCommand btBack = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {

                finish();
            }
        });
        // Called from the constructor so the toolbar is configured as soon as the ViewModel
        // exists.
        initToolbar();
    }

    public void initToolbar(){
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("变速");
    }
}
