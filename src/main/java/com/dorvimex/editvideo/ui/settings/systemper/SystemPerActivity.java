/*
 * Shows whether the camera and storage permissions are granted, and sends the user to the system's
 * app-details settings page to change them. onResume re-reads both grants into the view model's
 * observable fields. The displayed values are therefore refreshed each time the user comes back
 * from the settings page. Both clickable layouts lead to the same settings page.
 */
package com.dorvimex.editvideo.ui.settings.systemper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.PermissionUtils;
import unnamed.SystemPerFragmentBinding;
import unnamed.ViewModelFactory;

public class SystemPerActivity extends BaseActivity<SystemPerFragmentBinding, SystemPerViewModel> {

    /**
     * Returns true only for PERMISSION_GRANTED; any other result, such as denied, counts as not
     * granted.
     */
    private boolean hasPermission(String permission) {
        return PermissionUtils.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void openSystemSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme with this app's own package name makes the settings app open the
        // details page of this app, not a general list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void initData() {
        //StatusBar
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

        binding.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSystemSetting();
            }
        });

        binding.layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSystemSetting();
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The grants are checked on every resume, not only at creation, because the user may
        // change them on the settings page and then return here.
        viewModel.cameraPermission.set(hasPermission(Manifest.permission.CAMERA));
        viewModel.storagePermission.set(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_systemper;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SystemPerViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SystemPerViewModel.class);
    }
}
