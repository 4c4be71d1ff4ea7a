/*
 * Exercises MainActivity under Robolectric in two tests. The first switches its three tabs, checks
 * which page is in view, and closes the app with two back presses. The second follows the start-up
 * path taken when the "mainInit" extra is true. The private helpers press back, drain the main
 * looper, and decide whether a view lies within the screen's width.
 */
package com.dorvimex.editvideo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvimex.editvideo.TestMedia;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorvimex.editvideo.ui.mine.qa.QaActivity;
import com.dorvimex.editvideo.view.TabNormal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen: three tabs with their pages, the start-up work, and leaving by pressing back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsShowTheirPagesAndBackTwiceClosesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // A second screen is opened so the test can show that the second back press finishes
        // screens other than the main one.
        QaActivity other = Robolectric.buildActivity(QaActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        List<TabNormal> tabs = TestMedia.views(screen, TabNormal.class);
        assertEquals(3, tabs.size());
        String[] titles = {"剪辑", "作品", "我的"};
        String[] pageTexts = {"视频剪辑", "作品库", "意见反馈"};
        ViewPager2 pager = TestMedia.views(screen, ViewPager2.class).get(0);
        // Visited in the order 1, 2, 0, so each click leaves the page the previous click chose and
        // a pager that never moved cannot pass.
        for (int i : new int[]{1, 2, 0}) {
            TestMedia.text(tabs.get(i), titles[i]);
            tabs.get(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            for (int page = 0; page < 3; page++) {
                // Only the clicked tab's page may have its text on screen; the other pages may
                // still be laid out beside it.
                assertEquals(page == i, onScreen(TestMedia.text(screen, pageTexts[page])));
            }
        }

        back(main);
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void firstAgreedStartSetsUpTheSdksAndTheVersionCheckEndsAtTheSignatureCheck() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("mainInit", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits until both a toast has appeared and the crash SDK reports its app id, which show
        // that the start-up work has run.
        TestMedia.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && "YOUR_BUGLY_APP_ID".equals(CrashReport.getAppID()), 20000);
        assertFalse(main.isFinishing());
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("EditVideo").stream().anyMatch(log -> log.msg.equals("签名不正确")));
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // ViewPager2 keeps neighbouring pages laid out beside the current one, so being shown is
        // not enough: the left edge must also fall inside the root's width. For example, with a
        // root 480 wide, a page at x = 480 counts as off screen.
        return view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }
}
