/*
 * Toolbar setup for the audio extraction screen: the constructor calls initToolbar, which hides
 * the right text, right icon and left finish control and sets the title.
 */
package com.dorvimex.editvideo.ui.handlevideo.getaudio;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

/**
 * 提取音频
 */
public class GetAudioViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Created through ViewModelFactory in GetAudioActivity with the application and a
     * DataRepository.
     */
    public GetAudioViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("提取音频");
    }

}
