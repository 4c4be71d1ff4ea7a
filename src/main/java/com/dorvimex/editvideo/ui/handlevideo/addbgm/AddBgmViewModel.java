/*
 * Holds the background-music screen's bound state, the chosen audio and the volume text, and sets
 * up a titled toolbar with no side buttons.
 */
package com.dorvimex.editvideo.ui.handlevideo.addbgm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class AddBgmViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Null until the audio picker returns an AudioBean; the activity reads its path when
     * exporting.
     */
    public ObservableField<AudioBean> selectedAudio = new ObservableField<>();
    //音量 默认：1
    public ObservableField<String> volume = new ObservableField<>("1.0");

    public AddBgmViewModel(Application application, DataRepository repository) {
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
        setTitleText("加背景音乐");
    }
}
