/*
 * Drives the feedback screen through its character limit, its refusal of blank input and a real
 * submission under Robolectric. Views are found by type and by visible text rather than by id, and
 * the test presses the parent of the submit label. Submission goes through the shared
 * DataRepository, whose singleton tearDown destroys after each test so no state carries into the
 * next one.
 */
package com.dorvimex.editvideo.ui.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvimex.editvideo.TestMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @After
    public void tearDown() {
        DataRepository.destroyInstance();
    }

    @Test
    public void counterCutsAt500BlankIsRefusedAndRealTextEndsAtTheSignatureCheck() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        EditText description = TestMedia.views(root, EditText.class).get(0);
        View submit = (View) byText(root, "提交").getParent();

        // 520 characters are entered so the 500 cap must trim them; the counter label is found by
        // its "/500" suffix and then reads 500/500.
        description.setText(repeat('字', 520));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, description.getText().length());
        assertEquals("500/500", byText(root, "/500").getText().toString());

        // Three spaces count toward the length (3/500), but submit still refuses them and shows
        // only the hint toast, hence a toast count of one.
        description.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/500", byText(root, "/500").getText().toString());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请您将所遇到的问题尽可能详细地描述", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        description.setText("导出视频时卡住了");
        submit.performClick();
        // The submission result arrives later, so the looper is idled until a second toast appears
        // or 10 seconds pass. The request ends at the signature check, which is logged under the
        // EditVideo tag, and the screen stays open.
        TestMedia.idleUntil(() -> ShadowToast.shownToastCount() == 2, 10000);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("EditVideo").stream().anyMatch(l -> l.msg.equals("签名不正确")));
        assertFalse(activity.isFinishing());
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns the first view whose text contains the given string; found.get(0) throws if nothing
     * matches, which fails the test.
     */
    private static TextView byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
