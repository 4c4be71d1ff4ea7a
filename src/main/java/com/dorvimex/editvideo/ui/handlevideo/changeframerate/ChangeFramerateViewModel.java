/*
 * Holds the frame-rate screen's state for data binding. Its constructor sets up the toolbar,
 * hiding the left finish control and the right text and icon and setting the title text.
 */
package com.dorvimex.editvideo.ui.handlevideo.changeframerate;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class ChangeFramerateViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> videoPath = new ObservableField<>();
    /**
     * Starts as null. The activity treats null or empty as no rate entered and otherwise passes
     * the text to ffmpeg unchanged.
     */
    public ObservableField<String> frameRate = new ObservableField<>();

    public ChangeFramerateViewModel(@NonNull Application application, DataRepository repository) {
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
        setTitleText("修改帧率");
    }
}
