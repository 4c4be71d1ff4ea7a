/*
 * Backs the personal page. It holds the shortened user id that MineFragment writes and exposes
 * five binding commands. Each command opens one screen through the base class startActivity with
 * no extras.
 */
package com.dorvimex.editvideo.ui.main.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.mine.cooperate.CooperateActivity;
import com.dorvimex.editvideo.ui.mine.feedback.FeedbackActivity;
import com.dorvimex.editvideo.ui.mine.qa.QaActivity;
import com.dorvimex.editvideo.ui.mine.sysset.SyssetActivity;
import com.dorvimex.editvideo.ui.settings.setting.SettingActivity;
import com.dorvimex.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;

public class MineViewModel extends BaseViewModel<DataRepository> {
    /**
     * Null until MineFragment receives a non-empty UMID. After that it holds at most eight
     * characters.
     */
    public ObservableField<String> userId =new ObservableField<>();
    /**
     * Both arguments go straight to BaseViewModel. MineFragment builds instances through
     * ViewModelFactory, which supplies the repository.
     */
    public MineViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
    //意见反馈
    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FeedbackActivity.class);
        }
    });

    //合作交流
    public BindingCommand cooperateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CooperateActivity.class);
        }
    });

    //系统设置
    public BindingCommand sysSetCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SyssetActivity.class);
        }
    });

    //我的设置
    public BindingCommand settingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    //常见Q&A
    public BindingCommand qaCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(QaActivity.class);
        }
    });
}
