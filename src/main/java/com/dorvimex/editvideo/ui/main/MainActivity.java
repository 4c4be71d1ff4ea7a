/*
 * Hosts the app's three main pages in a ViewPager2 switched by a custom bottom tab bar, and checks
 * for an app update on start. initData styles the system bars, builds the fragment list, attaches
 * the pager adapter that reads that list, then builds the tab bar and selects the first tab, so
 * the list has to exist before the adapter and offscreen limit read it. Selecting a tab moves the
 * pager without animation, and swiping is turned off, so pages change through the tabs. When
 * launched with the "mainInit" extra, SDK setup runs on a background task. The view model's update
 * LiveData opens a popup that cannot be dismissed, and leaving takes two back presses within two
 * seconds.
 */
package com.dorvimex.editvideo.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.dialog.AppUpdaterPopup;
import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.ui.main.edit.EditFragment;
import com.dorvimex.editvideo.ui.main.mine.MineFragment;
import com.dorvimex.editvideo.ui.main.product.ProductFragment;
import com.dorvimex.editvideo.view.TabNormal;
import com.dorvimex.mvvm.base.BaseActivity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import unnamed.AppManager;
import unnamed.DeviceUtils;
import unnamed.MainBindingBase;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import unnamed.SimpleTask;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

/**
 * Binds activity_main through MainBindingBase and gets its MainViewModel from the shared
 * ViewModelFactory.
 */
public class MainActivity extends BaseActivity<MainBindingBase, MainViewModel> {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as "too long ago".
     */
    private long exitTime = 0;

    private NavigationController navigationController;
    /**
     * Shared with MainPagerAdapter, which hands out these same instances by position; the order
     * edit, product, mine has to match the tab order in initBottomTab.
     */
    private List<Fragment> mFragments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Builds one tab that swaps between its normal and checked icon and between the default and
     * checked text colour as it is selected.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, int defaultColor, int checkedColor) {
        TabNormal normalItemView = new TabNormal(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(defaultColor);
        normalItemView.setTextCheckedColor(checkedColor);
        return normalItemView;
    }

    private void initBottomTab() {
        // Tabs are added in the same order as mFragments, so tab index i drives page i.
        navigationController = binding.bottomTab.custom()
                .addItem(newItem(R.mipmap.ic_edit, R.mipmap.ic_edit_selected, getString(R.string.main_edit), getResources().getColor(R.color.irregular_black333), getResources().getColor(R.color.mainColor)))
                .addItem(newItem(R.mipmap.ic_product, R.mipmap.ic_product_selected, getString(R.string.main_product), getResources().getColor(R.color.irregular_black333), getResources().getColor(R.color.mainColor)))
                .addItem(newItem(R.mipmap.ic_mine, R.mipmap.ic_mine_selected, getString(R.string.main_mine), getResources().getColor(R.color.irregular_black333), getResources().getColor(R.color.mainColor)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Passing false jumps straight to the page with no smooth-scroll animation.
                binding.viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new EditFragment());
        mFragments.add(new ProductFragment());
        mFragments.add(new MineFragment());
    }

    private void initViewPager() {
        // Swiping is disabled, so pages change only through setCurrentItem from the tab listener.
        binding.viewPager.setUserInputEnabled(false);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the
        // instanceof guard keeps this from failing if that child is something else, and
        // OVER_SCROLL_NEVER removes the edge glow.
        View view = binding.viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // With the limit equal to the page count (3), every page stays created once loaded instead
        // of being destroyed when the user leaves it.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public MainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建MainViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so the same MainViewModel is returned across configuration
        // changes.
        return new ViewModelProvider(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initViewObservable() {
        //监听版本更新
        viewModel.versionUpdateState.versionUpdateData.observe(this, new Observer<VersionUpdateModel>() {
            @Override
            public void onChanged(VersionUpdateModel versionUpdateModel) {
                // Runs each time versionUpdate posts a newer record; the popup ignores outside
                // taps and the back key, so the user has to act inside it.
                AppUpdaterPopup appUpdaterPopup = new AppUpdaterPopup(MainActivity.this, versionUpdateModel);
                new XPopup.Builder(MainActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(appUpdaterPopup)
                        .show();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Dark status bar text at 0.2 alpha, a white navigation bar and dark navigation icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.ffffffff)
                .navigationBarDarkIcon(true)
                .init();

        DeviceUtils.initDeviceData();
        // The fragments must exist before initViewPager, whose adapter and offscreen limit read
        // mFragments.
        initFragment();
        initViewPager();
        // initBottomTab creates navigationController, so it has to run before setSelect on the
        // next line.
        initBottomTab();
        // Selecting index 0 opens the edit page through the tab listener.
        navigationController.setSelect(0);

        // The extra defaults to false, so SDK setup is skipped unless the launching intent sets
        // it.
        if (getIntent().getBooleanExtra("mainInit", false)) {
            ThreadUtils.executeAsyncTask(new SimpleTask<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String o) {
                    //关闭ffmpeg调试
                    RxFFmpegInvoke.getInstance().setDebug(false);
                    //初始化bugly，关闭调试
                    CrashReport.initCrashReport(MainActivity.this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    //友盟
                    UMConfigure.init(MainActivity.this.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
                    // AUTO lets the analytics SDK record page views without manual page calls.
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    return true;
                }

                @Override
                public void doInUIThread(Boolean o) {
                }
            });
        }

        String shortCuts = getIntent().getStringExtra("shortCuts");
        TextUtils.isEmpty(shortCuts);
        // The outcome of the update check arrives later through versionUpdateData, observed in
        // initViewObservable.
        viewModel.versionUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Example: exitTime 0, press at 10000 ms gives 10000 > 2000, so a toast appears and
            // exitTime becomes 10000; a press at 11500 gives 1500 and exits, while a press at
            // 13000 gives 3000 and shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Lets the analytics SDK save its data before AppManager closes the app's
                // activities.
                MobclickAgent.onKillProcess(this);
                AppManager.getAppManager().AppExit();
            }
            // Consuming the back key keeps the default handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner rather than static so it can read the activity's mFragments list.
     */
    public class MainPagerAdapter extends FragmentStateAdapter {

        public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt fragment for the position instead of creating a new one.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
