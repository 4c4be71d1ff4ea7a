/*
 * Hosts the privacy settings menu. It inflates activity_setting, binds SettingViewModel to the
 * layout's viewModel variable and styles the system bars. All navigation from this screen is
 * driven by commands on the view model, so the activity attaches no click listeners of its own.
 */
package com.dorvimex.editvideo.ui.settings.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.SettingActivityBinding;
import unnamed.ViewModelFactory;

public class SettingActivity extends BaseActivity<SettingActivityBinding, SettingViewModel> {

    @Override
    public void initData() {
        //StatusBar
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        // The shared factory supplies the Application and DataRepository arguments that
        // SettingViewModel's constructor requires.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

}
