/*
 * Checks that each row of the privacy settings screen starts the right page. Rows are found by
 * their visible text and clicked, and the intent Robolectric recorded as started is read back.
 * Because getNextStartedActivity takes intents off the queue in order, each click is paired with
 * the intent it produced. Four rows open local activities, while the privacy policy and user
 * agreement rows both open the shared web page activity with url and title extras.
 */
package com.dorvimex.editvideo.ui.settings.setting;

import static com.dorvimex.editvideo.TestMedia.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebActivity;
import com.dorvimex.editvideo.ui.settings.appper.AppPerActivity;
import com.dorvimex.editvideo.ui.settings.infoshare.InfoShareActivity;
import com.dorvimex.editvideo.ui.settings.personinfo.PersonInfoActivity;
import com.dorvimex.editvideo.ui.settings.systemper.SystemPerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void eachRowOpensItsPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        view(activity, "隐私设置");
        // Only the target class name is compared, so any extras or flags on these four intents go
        // unchecked.
        assertEquals(SystemPerActivity.class.getName(), open(activity, "系统权限管理").getComponent().getClassName());
        assertEquals(PersonInfoActivity.class.getName(), open(activity, "个人信息采集清单").getComponent().getClassName());
        assertEquals(InfoShareActivity.class.getName(), open(activity, "第三方信息共享清单").getComponent().getClassName());
        assertEquals(AppPerActivity.class.getName(), open(activity, "应用权限说明").getComponent().getClassName());

        Intent privacy = open(activity, "隐私政策");
        assertEquals(SimpleWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.videoapp.example/editvideo/privacy.html", privacy.getStringExtra("url"));
        // The title extra repeats the row label, so the web page is headed with the text the user
        // tapped.
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        Intent userAgree = open(activity, "用户协议");
        assertEquals(SimpleWebActivity.class.getName(), userAgree.getComponent().getClassName());
        assertEquals("http://www.videoapp.example/editvideo/useragree.html", userAgree.getStringExtra("url"));
        assertEquals("用户协议", userAgree.getStringExtra("title"));
    }

    /**
     * Clicks the row and returns the intent it started; if nothing was started the result is null
     * and the caller's getComponent throws.
     */
    private static Intent open(SettingActivity activity, String row) {
        view(activity, row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
