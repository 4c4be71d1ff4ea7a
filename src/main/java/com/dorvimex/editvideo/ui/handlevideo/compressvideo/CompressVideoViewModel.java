/*
 * Holds the state the compress screen binds to: the original and estimated size texts, the chosen
 * percent and the raw file size that CompressVideoActivity writes after reading the file.
 */
package com.dorvimex.editvideo.ui.handlevideo.compressvideo;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class CompressVideoViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> fileSizeText = new ObservableField<>("0KB");
    public ObservableField<String> compressedSizeText = new ObservableField<>("0KB");
    /**
     * Starts at 80 to match the seek bar's default; compressVideo unboxes it when it computes the
     * bitrate.
     */
    public ObservableField<Integer> compressPercent = new ObservableField<>( 80 );

    /**
     * Stays 0 until the activity reads the file, so every size estimate is 0 before then.
     */
    public long fileSize = 0L;

    public CompressVideoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);

        BindingCommand onBackClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        // 初始化toolbar
        initToolbar();
    }

    /**
     * Hides the right text, the right icon and the left finish button, leaving only the title.
     */
    public void initToolbar() {
        setRightTextVisible( View.GONE );
        setRightIconVisible( View.GONE );
        setLeftFinishVisible( View.GONE );
        setTitleText("压缩");
    }
}
