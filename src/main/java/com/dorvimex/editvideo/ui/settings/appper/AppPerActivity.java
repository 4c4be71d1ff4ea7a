/*
 * Shows the app permission explanation screen from layout activity_appper, with AppPerViewModel
 * supplying the toolbar title. initData only styles the system bars: dark status bar icons and a
 * white navigation bar with dark icons.
 */
package com.dorvimex.editvideo.ui.settings.appper;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.AppPerBinding;
import unnamed.ViewModelFactory;

public class AppPerActivity extends BaseActivity<AppPerBinding, AppPerViewModel> {


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public AppPerViewModel initViewModel() {
        // The shared factory is built from the Application, and ViewModelProvider(this, ...)
        // scopes the view model to this activity.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(AppPerViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_appper;
    }


}
