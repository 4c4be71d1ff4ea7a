/*
 * Shows the cooperation page and lets the user copy contact details. Tapping the email or QQ group
 * entry puts the matching string resource on the system clipboard as plain text and shows a long
 * toast. initData styles the system bars and gets the ClipboardManager once, and both click
 * listeners capture it.
 */
package com.dorvimex.editvideo.ui.mine.cooperate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.ActivityCooperateBinding;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;

public class CooperateActivity extends BaseActivity<ActivityCooperateBinding, CooperateViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cooperate;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initData() {
        // Dark status-bar text and dark navigation icons over the white navigation bar set here.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Looked up once here and shared by both listeners below.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        binding.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个ClipData对象
                ClipData clipData = ClipData.newPlainText(null, getString(R.string.service_email));
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(clipData);
                // The clip label passed to newPlainText is null, so only the text is carried.
                ToastUtils.showLong("客服邮箱已复制");
            }
        });
        // Same steps as the email entry, but it copies the qq_group string.
        binding.qqGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个ClipData对象
                ClipData clipData = ClipData.newPlainText(null, getString(R.string.qq_group));
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showLong("QQ交流群");
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CooperateViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so the view model lives as long as the activity's
        // ViewModelStore.
        return new ViewModelProvider(this, factory).get(CooperateViewModel.class);
    }

}
