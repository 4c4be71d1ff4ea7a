/*
 * Hosts the feedback screen. It supplies the layout, tints the system bars, and binds a
 * FeedbackViewModel built through ViewModelFactory to the binding's viewModel variable; the view
 * model handles all input and submission.
 */
package com.dorvimex.editvideo.ui.mine.feedback;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.FeedbackBinding;
import unnamed.ViewModelFactory;

public class FeedbackActivity extends BaseActivity<FeedbackBinding, FeedbackViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        // Requests dark status-bar text and dark navigation icons on a colorWidth navigation bar;
        // 0.2f is the alpha ImmersionBar applies to the status bar where dark text is unsupported.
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
    public FeedbackViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance( getApplication() );
        // The provider is scoped to this activity, so the same instance is returned across
        // configuration changes; the factory is needed because the constructor takes an
        // Application and a DataRepository.
        return new ViewModelProvider( this , factory ).get( FeedbackViewModel.class );
    }

    @Override
    public void initParam() {
        super.initParam();

    }


}
