/*
 * Hosts the personal-information list screen. It inflates activity_personinfo, binds
 * PersonInfoViewModel to the layout's viewModel variable, and tints the status and navigation
 * bars. The view model comes from the application-wide ViewModelFactory, which can pass the
 * Application and DataRepository that its constructor needs.
 */
package com.dorvimex.editvideo.ui.settings.personinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.PersonInfoFragmentBinding;
import unnamed.ViewModelFactory;

public class PersonInfoActivity extends BaseActivity<PersonInfoFragmentBinding, PersonInfoViewModel> {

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
    public PersonInfoViewModel initViewModel() {
        // The factory is needed because PersonInfoViewModel has no no-argument constructor for a
        // default provider to call.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(PersonInfoViewModel.class);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
