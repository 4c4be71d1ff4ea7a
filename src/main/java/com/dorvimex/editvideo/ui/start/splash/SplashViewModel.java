/*
 * Drives the splash screen's first-run privacy panel. showPrivacy toggles the panel's visibility,
 * and skipText carries the countdown label. privacyContent holds the policy text with two tappable
 * orange ranges, which open the user agreement and the privacy policy in SimpleWebActivity. The
 * agree and disagree commands report the user's choice to SplashActivity through SplashEvents, and
 * only agree hides the panel and persists the choice. closeCommand finishes the screen.
 */
package com.dorvimex.editvideo.ui.start.splash;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebActivity;
import com.dorvimex.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.EventLiveData;
import unnamed.SpUtils;

public class SplashViewModel extends BaseViewModel<DataRepository> {

    /**
     * Starts false, and SplashActivity sets it true only when no privacy choice has been stored
     * yet.
     */
    public ObservableField<Boolean> showPrivacy = new ObservableField<>(false);

    public ObservableField<SpannableString> privacyContent = new ObservableField<>();

    /**
     * Written by SplashActivity's countdown on each tick that leaves time remaining, and null
     * before the first such tick.
     */
    public ObservableField<String> skipText = new ObservableField<>();

    public SplashEvents events = new SplashEvents();

    public SplashViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Hides the panel, persists the choice, then notifies. Storing SP_HIDE_FIRST_PRIVACY
            // as true is what lets SplashActivity skip this panel on later launches.
            showPrivacy.set(false);
            SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
            // Flips the previous value, with null or false becoming true and true becoming false,
            // so each agree writes a value different from the last.
            events.agreeEvent.setValue(!(events.agreeEvent.getValue() != null && events.agreeEvent.getValue()));
        }
    });

    public BindingCommand disagreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike agree, declining neither hides the panel nor stores anything, so the panel
            // appears again on the next launch.
            events.disagreeEvent.setValue(!(events.disagreeEvent.getValue() != null && events.disagreeEvent.getValue()));
        }
    });

    /**
     * Builds the policy text and publishes it through privacyContent. SplashActivity calls this
     * only when it is about to show the panel.
     */
    public void initPolicyContent() {
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“用户服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供内容分享等服务，我们需要你的手机设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《用户服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.videoapp.example/editvideo/useragree.html");
                bundle.putString("title", "用户协议");
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // With the underline turned off, the orange color span is the only visual mark of
                // the link.
                ds.setUnderlineText(false);
            }
        };
        // The offsets 109 to 117 and 118 to 124 are hard-coded positions in the literal above.
        // Changing its wording moves the text under them, and each color span below must keep the
        // same range as its clickable span.
        spannableString.setSpan(clickableSpan1, 109, 117, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.videoapp.example/editvideo/privacy.html");
                bundle.putString("title", "隐私政策");
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, 118, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9000")), 109, 117, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9000")), 118, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyContent.set(spannableString);
    }


    public static class SplashEvents {

        /**
         * Agree and disagree are separate events, so SplashActivity can set mainInit only when the
         * user agrees.
         */
        public EventLiveData<Boolean> agreeEvent = new EventLiveData<>();

        public EventLiveData<Boolean> disagreeEvent = new EventLiveData<>();

        public SplashEvents() {
            new EventLiveData<>();
        }
    }


}
