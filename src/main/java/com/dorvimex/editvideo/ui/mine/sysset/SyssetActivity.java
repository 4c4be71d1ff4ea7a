/*
 * Drives the system-settings screen. At start it tints the system bars, wires a button that opens
 * a fixed web page in a browser, shows the app version name, and writes the cache-directory size
 * into the view model. It observes two LiveData events from SyssetViewModel: each clearCacheEvent
 * emission clears caches, and versionUpdateEvent opens an update dialog that cannot be dismissed.
 * Sizing and clearing both work on the one directory that getCacheFiles returns.
 */
package com.dorvimex.editvideo.ui.mine.sysset;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.dialog.AppUpdaterPopup;
import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.mvvm.base.BaseActivity;

import java.io.File;

import unnamed.AppContextProvider;
import unnamed.CacheUtils;
import androidx.lifecycle.Observer;
import unnamed.SyssetBinding;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class SyssetActivity extends BaseActivity<SyssetBinding, SyssetViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sysset;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorWidth)
                .navigationBarDarkIcon(true)
                .init();
        //备案信息
        binding.icpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is an implicit ACTION_VIEW intent; startActivity throws
                // ActivityNotFoundException if no installed app can handle the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery"));
                startActivity(intent);
            }
        });
        //显示当前软件版本
        binding.versionText.setText(getCurAppVersionName());
        //获取缓存大小并刷新显示
        getCacheSizeAndRefresh();
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public SyssetViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SyssetViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        //清除缓存
        viewModel.events.clearCacheEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean value is ignored, so every emission clears caches whatever the value
                // is.
                clearCache();
            }
        });
        //更新版本
        viewModel.events.versionUpdateEvent.observe(this, new Observer<VersionUpdateModel>() {
            @Override
            public void onChanged(VersionUpdateModel model) {
                //更新版本控件
                AppUpdaterPopup appUpdaterPopup = new AppUpdaterPopup(SyssetActivity.this, model);
                XPopup.Builder builder = new XPopup.Builder(SyssetActivity.this);
                // Tapping outside or pressing back cannot close the dialog, so the user must act
                // through AppUpdaterPopup's own controls; no open animation is played.
                builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(appUpdaterPopup).show();
            }
        });
    }

    /**
     * 获取缓存大小并刷新显示
     */
    private void getCacheSizeAndRefresh() {
        try {
            // Any size that ends in KB is shown as 0MB, so 512KB is displayed as 0MB; sizes with
            // other suffixes are shown as returned, and any exception also falls back to 0MB.
            String cacheSize = CacheUtils.getCacheSize(getCacheFiles());//得到缓存大小
            if (cacheSize.endsWith("KB")) {
                viewModel.cacheSize.set("0MB");
            } else {
                viewModel.cacheSize.set(cacheSize);
            }
        } catch (Exception e) {
            viewModel.cacheSize.set("0MB");
            e.printStackTrace();
        }
    }

    /**
     * 获取当前应用版本号
     */
    private String getCurAppVersionName() {
        // Returns "V" plus versionName, or null if the package lookup fails; a TextView shows null
        // as empty text.
        PackageManager packageManager = AppContextProvider.getContext().getPackageManager();
        PackageInfo packageInfo;
        String curVersionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(AppContextProvider.getContext().getPackageName(), 0);
            curVersionName = "V" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return curVersionName;
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        try {
            // Glide's clearMemory must run on the main thread, so off that thread the memory cache
            // is left alone and only the directory is cleaned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(SyssetActivity.this).clearMemory();//清理内存缓存
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The success toast appears only when cleanCustomCacheDir returns true; on a false result
        // nothing is shown.
        if (CacheUtils.cleanCustomCacheDir(getCacheFiles())) {
            ToastUtils.showShort("清除成功");
        }
    }

    /**
     * Wraps the app's internal cache directory in a one-element array, the form CacheUtils takes
     * for both sizing and cleaning.
     */
    private File[] getCacheFiles() {
        File[] files = new File[1];
        files[0] = new File(getCacheDir().getPath());
        return files;
    }

}
