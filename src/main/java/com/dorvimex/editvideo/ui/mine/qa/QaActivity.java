/*
 * Hosts the common-questions screen. It provides the layout, tints the system bars, and binds a
 * QaViewModel from ViewModelFactory to the binding's viewModel variable, with the same setup as
 * the feedback screen.
 */
package com.dorvimex.editvideo.ui.mine.qa;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.QaBinding;
import unnamed.ViewModelFactory;

public class QaActivity extends BaseActivity<QaBinding, QaViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qa;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorWidth)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public QaViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The provider is activity-scoped, so the instance survives configuration changes; the
        // factory supplies the Application and DataRepository that the constructor needs.
        return new ViewModelProvider(this, factory).get(QaViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }
}
