/*
 * Launch screen that decides how and when to hand over to MainActivity. initData first handles
 * shortcut launches and repeated launcher starts. It then restores the saved user token, extracts
 * a deep-link parameter, and either shows the first-run privacy panel or enters at once. Every
 * normal path ends in enter, where the alreadyEnter flag limits the app to one MainActivity start
 * and the mainInit flag and deep link are forwarded. The view model's agree and disagree events
 * both call enter, and agree also sets mainInit first.
 */
package com.dorvimex.editvideo.ui.start.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.main.MainActivity;
import com.dorvimex.mvvm.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.EventObserver;
import unnamed.Log;
import unnamed.ScreenUtils;
import unnamed.SignatureChecker;
import unnamed.SpUtils;
import unnamed.SplashActivityBinding;
import unnamed.UserManager;
import unnamed.ViewModelFactory;

public class SplashActivity extends BaseActivity<SplashActivityBinding, SplashViewModel> {

    private Timer timer;

    private boolean mainInit = false;

    /**
     * Seconds shown on the skip label. Each tick lowers it and shows the new value, 3 to 2 and
     * then to 1; when it reaches 0, the tick calls enter.
     */
    private int currentTime = 3;

    private String urlScheme;

    //是否已经进入首页
    private boolean alreadyEnter = false;

    /**
     * Timer callbacks run off the main thread, so each tick moves to the UI thread before it
     * changes currentTime or the view-bound label.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentTime--;
                    if (currentTime > 0) {
                        viewModel.skipText.set("跳过 " + currentTime + "S");
                    } else {
                        enter();
                    }
                }
            });
        }
    };

    private void enter() {
        // This guard lets enter act only once. If both a privacy choice and the countdown reach
        // this point, only the first one starts MainActivity.
        if (alreadyEnter) {
            return;
        }
        alreadyEnter = true;
        // Cancelling here stops further ticks from reaching a finishing activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        SpUtils.getInstance().getInt("SP_FIRST_INSTALL_VERSION", 0);
        Bundle bundle = new Bundle();
        if (mainInit) {
            bundle.putBoolean("mainInit", true);
        }
        // Only a non-empty value that starts with "http" is forwarded; for example, a deep-link
        // value of "abc" is dropped.
        if (!TextUtils.isEmpty(urlScheme) && urlScheme.startsWith("http")) {
            bundle.putString("urlScheme", urlScheme);
        }
        startActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    public void initData() {
        //StatusBar
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

        String shortCuts = getIntent().getStringExtra("shortCuts");
        // A launch from an app shortcut skips the rest of the splash and passes the shortcut value
        // straight to MainActivity.
        if (!TextUtils.isEmpty(shortCuts)) {
            Bundle bundle = new Bundle();
            bundle.putString("shortCuts", shortCuts);
            startActivity(MainActivity.class, bundle);
            finish();
            return;
        }

        // Suppose the app already has a task and the launcher starts this activity again with
        // ACTION_MAIN and CATEGORY_LAUNCHER. This instance then finishes, so the existing task
        // comes forward instead of a second copy.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                Log.d("防止重复启动");
                finish();
                return;
            }
        }

        // Stretches the splash view to the full screen width and the real display height.
        FrameLayout.LayoutParams splashParams = (FrameLayout.LayoutParams) binding.splashView.getLayoutParams();
        splashParams.width = ScreenUtils.getScreenWidth(this);
        splashParams.height = ScreenUtils.getRealHeight(this);
        binding.splashView.setLayoutParams(splashParams);

        boolean signatureCheck = new SignatureChecker(this, "SHA1").check();
        if (!signatureCheck) {
            Log.e("签名不正确");
            finish();
        }

        // A saved token is handed to UserManager, so the login state is restored before
        // MainActivity starts.
        String token = SpUtils.getInstance().getString("SP_USER_TOKEN");
        if (!TextUtils.isEmpty(token)) {
            UserManager.getInstance().setToken(token);
        }
        Uri uri = getIntent().getData();

        if (uri != null) {
            String queryString = uri.getQuery();
            // Only a query that begins with "urlparam=" is used, and everything after that prefix
            // becomes urlScheme; for "urlparam=abc" the result is "abc".
            if (!TextUtils.isEmpty(queryString) && queryString.startsWith("urlparam=")) {
                urlScheme = queryString.substring(queryString.indexOf("urlparam=") + "urlparam=".length());
                Log.d("" + urlScheme);
            }
        }

        timer = new Timer();
        // The privacy panel is shown while SP_HIDE_FIRST_PRIVACY is not true. Once
        // SplashViewModel's agree command stores true, later launches skip the panel and go
        // straight to enter.
        if (!SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY")) {
            viewModel.initPolicyContent();
            // LinkMovementMethod is what makes the ClickableSpans in the policy text respond to
            // taps.
            binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            viewModel.showPrivacy.set(true);
        } else {
            enter();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        viewModel.events.agreeEvent.observe(this, new EventObserver() {
            @Override
            public void onChanged(Object o) {
                // mainInit is set before enter so that the flag is put into the Bundle sent to
                // MainActivity.
                SplashActivity.this.mainInit = true;
                SplashActivity.this.enter();
            }
        });

        viewModel.events.disagreeEvent.observe(this, new EventObserver() {
            @Override
            public void onChanged(Object o) {
                // Declining still enters the app, but without the mainInit flag.
                SplashActivity.this.enter();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer in case the activity is destroyed before enter has run.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SplashViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SplashViewModel.class);
    }
}
