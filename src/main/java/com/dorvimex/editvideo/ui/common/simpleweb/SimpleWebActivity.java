/*
 * Shows a web page whose address and optional toolbar title arrive as the "url" and "title" intent
 * extras. initData styles the system bars and passes the title to the view model. It then strips
 * three named JavaScript bridges, starts loading, and only afterwards configures the WebView
 * settings and a chrome client that drives the bound loading flag and progress bar. Back
 * navigation, from the hardware key or from the toolbar event the view model raises, walks the
 * WebView history first and leaves the page only when there is none.
 */
package com.dorvimex.editvideo.ui.common.simpleweb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.mvvm.base.BaseActivity;

import unnamed.ActivitySimpleWebBinding;
import androidx.lifecycle.Observer;

public class SimpleWebActivity extends BaseActivity<ActivitySimpleWebBinding, SimpleWebViewModel> {
    private String url;
    private String title;

    /**
     * Adds nothing beyond the default title callback; initData subclasses it anonymously to add
     * progress handling.
     */
    public class SimpleWebChromeClient extends WebChromeClient{
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);


        }

    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_bar)
                .navigationBarDarkIcon(true)
                .init();

        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");

        // An absent or empty title leaves the empty title set by the view model's constructor in
        // place.
        if (!TextUtils.isEmpty(this.title))
            viewModel.setTitle(this.title);


        //js执行权限设置
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");

        binding.webView.loadUrl(url);


        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);   //与js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开窗口

        //为了适配小尺寸屏幕，NARROW_COLUMNS 能让所有列的宽度不超过屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSupportZoom(false);

        //不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);

        webSettings.setUseWideViewPort(false);      //页面适配手机屏幕，禁用后webview按页面在html的width设置值显示
        webSettings.setDomStorageEnabled(true);

        //启用地理位置
        webSettings.setGeolocationEnabled(true);
        //插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存模式，不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        //禁止在WebView中访问文件
        webSettings.setAllowFileAccess(false);
        //标记webview客户端
        webSettings.setUserAgentString(webSettings.getUserAgentString()+"Android;"+"sampleapp");

        binding.webView.setWebChromeClient(new SimpleWebChromeClient(){
            //获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading flag stays true through every partial report and drops only at 100;
                // for example 40 shows loading and moves the bar to 40, while 100 clears the flag
                // without touching the bar.
                if (newProgress == 100) {
                    viewModel.loading.set(false);
                } else {
                    viewModel.loading.set(true);
                    binding.progressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // The observed Boolean is ignored: any change raised by a toolbar back click means one
        // step back in history, or closing the activity when the WebView has no history left.
        viewModel.backEvent.backPressed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean back_now) {
                if (binding.webView.canGoBack())
                    binding.webView.goBack();
                else
                    SimpleWebActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the WebView can go back; otherwise the base handling
        // runs, which normally finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_simpleweb;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
