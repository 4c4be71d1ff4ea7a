/*
 * Backs the privacy settings menu with one BindingCommand per entry, and each command opens
 * another screen through the base view model's startActivity. Four commands open dedicated
 * activities. The privacy policy and user agreement commands open SimpleWebActivity with a Bundle
 * that holds the page address under "url" and the heading under "title". The constructor also sets
 * the toolbar title after the command fields have been created.
 */
package com.dorvimex.editvideo.ui.settings.setting;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebActivity;
import com.dorvimex.editvideo.ui.settings.appper.AppPerActivity;
import com.dorvimex.editvideo.ui.settings.infoshare.InfoShareActivity;
import com.dorvimex.editvideo.ui.settings.personinfo.PersonInfoActivity;
import com.dorvimex.editvideo.ui.settings.systemper.SystemPerActivity;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class SettingViewModel extends ToolbarViewModel<DataRepository> {

    public SettingViewModel(Application application, DataRepository model) {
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


    //系统权限管理
    public BindingCommand systemPerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SystemPerActivity.class);
        }
    });

    //隐私政策
    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The "url" and "title" keys are the pair this command hands to SimpleWebActivity. The
            // user agreement command and the splash screen's policy links use the same pair, so a
            // key rename must be made in all of them.
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://www.videoapp.example/editvideo/privacy.html");
            bundle.putString("title", "隐私政策");
            startActivity(SimpleWebActivity.class, bundle);
        }
    });


    //个人信息采集清单
    public BindingCommand personInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(PersonInfoActivity.class);
        }
    });

    //与第三方共享
    public BindingCommand infoShareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(InfoShareActivity.class);
        }
    });

    //应用权限申请清单
    public BindingCommand appPerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AppPerActivity.class);
        }
    });

    //用户协议
    public BindingCommand userAgreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://www.videoapp.example/editvideo/useragree.html");
            bundle.putString("title", "用户协议");
            startActivity(SimpleWebActivity.class, bundle);
        }
    });

    /**
     * 初始化toolbar
     */
    public void initToolbar() {
        // Hides every toolbar action so that only the screen title is configured.
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("隐私设置");
    }


}
