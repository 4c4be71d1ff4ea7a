/*
 * Shows the third-party information sharing list from layout activity_infoshare, with
 * InfoShareViewModel supplying the toolbar title. initData only styles the system bars: dark
 * status bar icons and a white navigation bar with dark icons.
 */
package com.dorvimex.editvideo.ui.settings.infoshare;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.InfoShareBinding;
import unnamed.ViewModelFactory;

public class InfoShareActivity extends BaseActivity<InfoShareBinding, InfoShareViewModel> {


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
    public InfoShareViewModel initViewModel() {
        // The shared factory is built from the Application, and ViewModelProvider(this, ...)
        // scopes the view model to this activity.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(InfoShareViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_infoshare;
    }


}
