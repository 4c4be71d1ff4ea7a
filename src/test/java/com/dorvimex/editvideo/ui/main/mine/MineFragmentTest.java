/*
 * Hosts MineFragment in a plain FragmentActivity and checks the shortened user id and the page
 * each row opens. The id comes from the analytics SDK's getUMIDString, and the fragment must show
 * its first eight characters beside the label. Each row is found by its text and clicked, and the
 * next started intent must name the matching activity.
 */
package com.dorvimex.editvideo.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvimex.editvideo.ui.mine.cooperate.CooperateActivity;
import com.dorvimex.editvideo.ui.mine.feedback.FeedbackActivity;
import com.dorvimex.editvideo.ui.mine.qa.QaActivity;
import com.dorvimex.editvideo.ui.mine.sysset.SyssetActivity;
import com.dorvimex.editvideo.ui.settings.setting.SettingActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void showsShortUserIdAndEachRowOpensItsPage() {
        String umid = UMConfigure.getUMIDString(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(android.R.id.content);

        TextView label = byText(root, "用户ID：");
        // The id's TextView is the label's sibling at index 1 in their shared parent.
        TextView idText = (TextView) ((android.view.ViewGroup) label.getParent()).getChildAt(1);
        assertEquals(umid.substring(0, 8), idText.getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        String[] rows = {"意见反馈", "合作交流", "系统设置", "隐私设置", "常见问题"};
        Class<?>[] pages = {FeedbackActivity.class, CooperateActivity.class, SyssetActivity.class,
                SettingActivity.class, QaActivity.class};
        for (int i = 0; i < rows.length; i++) {
            byText(root, rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes intents off in order, so each click is checked against
            // the intent it started.
            Intent started = shadow.getNextStartedActivity();
            // The row text is the failure message, naming the row that opened the wrong page.
            assertEquals(rows[i], pages[i].getName(), started.getComponent().getClassName());
        }
    }

    private static TextView byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the search string, ignoring case,
        // and the first match is returned.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
