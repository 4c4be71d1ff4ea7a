/*
 * Supplies only the toolbar for the common-questions screen. Its constructor calls initToolbar,
 * which hides the right text, right icon and left finish control and sets the title; it holds no
 * other state.
 */
package com.dorvimex.editvideo.ui.mine.qa;

import android.app.Application;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class QaViewModel extends ToolbarViewModel<DataRepository> {

    public QaViewModel(Application application , DataRepository repository) {
        super( application , repository );
        BindingCommand backOnClickCommand = new BindingCommand( new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        } );
        initToolbar();
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        //初始化标题栏
        setRightTextVisible( View.GONE );
        setRightIconVisible( View.GONE );
        setLeftFinishVisible( View.GONE );
        setTitleText( "常见问题" );
    }

}
