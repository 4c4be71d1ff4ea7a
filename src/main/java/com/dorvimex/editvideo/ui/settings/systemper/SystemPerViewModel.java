/*
 * Holds the camera and storage grant flags, which SystemPerActivity fills in onResume and the
 * layout observes. It also sets the toolbar for the system permission screen.
 */
package com.dorvimex.editvideo.ui.settings.systemper;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class SystemPerViewModel extends ToolbarViewModel<DataRepository> {

    /**
     * Both flags start false, so the screen shows them as not granted until the activity's first
     * onResume writes the real values.
     */
    public ObservableField<Boolean> cameraPermission = new ObservableField<>(false);
    public ObservableField<Boolean> storagePermission = new ObservableField<>(false);

    public SystemPerViewModel(Application application, DataRepository model) {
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
        // Hides the three toolbar actions and sets only the title.
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("系统权限管理");
    }

}
