/*
 * Guide screen that moves on to MainActivity at once. initData builds a one-item page list, sets
 * the banner's indicator points from the list size, then calls startFirstMain. startFirstMain
 * stores the installed version code in preferences, forwards the mainInit flag from the launching
 * intent, starts MainActivity and finishes. The view model's startMainEvent can trigger the same
 * route.
 */
package com.dorvimex.editvideo.ui.start.guide;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.model.GuideModel;
import com.dorvimex.editvideo.ui.main.MainActivity;
import com.dorvimex.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventObserver;
import unnamed.GuideActivityBinding;
import unnamed.SpUtils;
import unnamed.VersionUtils;
import unnamed.ViewModelFactory;

public class GuideActivity extends BaseActivity<GuideActivityBinding, GuideViewModel> {

    /**
     * Copied from the launching intent's "mainInit" extra, and false when that extra is absent.
     */
    private boolean mainInit = false;

    @Override
    public void initData() {
        //StatusBar
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white_bar).navigationBarDarkIcon(true).init();

        mainInit = getIntent().getBooleanExtra("mainInit", false);
        List<GuideModel> guideModelList = new ArrayList<>();

        GuideModel guideModel = new GuideModel();
        guideModel.setFormat(1);
        guideModel.setImageResId(R.drawable.splash);
        guideModelList.add(guideModel);
        // Indicator points appear only for more than one page. With the single splash page here, a
        // size of 1 fails the check and the points are hidden.
        if (guideModelList.size() > 1) {
            binding.banner.setPointsIsVisible(true);
        } else {
            binding.banner.setPointsIsVisible(false);
        }
        startFirstMain();
    }

    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public void initViewObservable() {
        viewModel.events.startMainEvent.observe(this, new EventObserver() {
            @Override
            public void onChanged(Object o) {
                GuideActivity.this.startFirstMain();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //进入首页
    public void startFirstMain() {
        // Stores the current version code under SP_FIRST_INSTALL_VERSION before leaving the guide.
        SpUtils.getInstance().put("SP_FIRST_INSTALL_VERSION", VersionUtils.getVersionCode(this));
        Bundle bundle = new Bundle();
        // The extra is written only when true, so otherwise MainActivity finds it absent rather
        // than false.
        if (mainInit) {
            bundle.putBoolean("mainInit", true);
        }
        startActivity(MainActivity.class, bundle);
        // Finishing removes the guide from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GuideViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GuideViewModel.class);
    }
}
