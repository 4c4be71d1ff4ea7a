/*
 * Drives the launcher activity under Robolectric through first-run consent, the prompt's two
 * links, a custom-scheme deep link and a launcher shortcut. Each test checks which intent reaches
 * the main screen. Agreeing is recorded as SP_HIDE_FIRST_PRIVACY in the "editvideo" preferences;
 * Robolectric resets application state between tests, so consent carries over only between
 * launches inside one test. The helpers build or resolve the intent, start the activity, drain the
 * main looper so posted work has run, and read back the next started activity.
 */
package com.dorvimex.editvideo.ui.start.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorvimex.editvideo.TestMedia;
import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebActivity;
import com.dorvimex.editvideo.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen: privacy prompt on first launch, its links, deep links and shortcuts, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("editvideo", 0);

    @Test
    public void privacyPromptUntilAgreedThenStraightToMain() {
        SplashActivity first = launch(launcher());
        assertTrue(text(first, "用户协议和隐私政策").isShown());
        // Declining does not stop the app: the splash still opens main, but without mainInit and
        // without storing consent.
        text(first, "不同意").performClick();
        idle();
        Intent main = startedMain(first);
        assertFalse(main.hasExtra("mainInit"));
        assertFalse(prefs.contains("SP_HIDE_FIRST_PRIVACY"));

        // Because declining stored nothing, the prompt shows again on the second launch.
        SplashActivity second = launch(launcher());
        assertTrue(text(second, "用户协议和隐私政策").isShown());
        text(second, "同意").performClick();
        idle();
        assertFalse(text(second, "用户协议和隐私政策").isShown());
        assertTrue(prefs.getBoolean("SP_HIDE_FIRST_PRIVACY", false));
        // Of the three launches, only the one on which consent was just given passes mainInit to
        // main.
        assertTrue(startedMain(second).getBooleanExtra("mainInit", false));

        SplashActivity third = launch(launcher());
        assertFalse(text(third, "用户协议和隐私政策").isShown());
        assertFalse(startedMain(third).hasExtra("mainInit"));
    }

    @Test
    public void eachPromptLinkOpensItsWebPage() {
        SplashActivity splash = launch(launcher());
        TextView prompt = text(splash, "请你务必审慎阅读、充分理解“用户服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供内容分享等服务，"
                + "我们需要你的手机设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。"
                + "你可阅读《用户服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        Spanned content = (Spanned) prompt.getText();
        // The loop pairs spans with the rows of expected by index, so getSpans must return them in
        // the same order as those rows.
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {
                {"《用户服务协议》", "http://www.videoapp.example/editvideo/useragree.html", "用户协议"},
                {"《隐私政策》", "http://www.videoapp.example/editvideo/privacy.html", "隐私政策"}};
        for (int i = 0; i < links.length; i++) {
            CharSequence linkText = content.subSequence(content.getSpanStart(links[i]), content.getSpanEnd(links[i]));
            assertEquals(expected[i][0], linkText.toString());
            // The click is made by calling the span directly, with the prompt as the view, rather
            // than by a touch on the text.
            links[i].onClick(prompt);
            idle();
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][1], web.getStringExtra("url"));
            assertEquals(expected[i][2], web.getStringExtra("title"));
        }
    }

    @Test
    public void aLinkOpensTheSplashWhichHandsItsHttpParameterToTheMainScreen() {
        String page = "http://www.videoapp.example/a.html?x=1&y=2";
        // The page goes into the query unescaped, with its own ? and &, and the assertions below
        // expect it back whole.
        Intent link = resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("editvideo://open?urlparam=" + page)));
        SplashActivity first = launch(link);
        assertTrue(text(first, "用户协议和隐私政策").isShown());
        text(first, "同意").performClick();
        idle();
        assertEquals(page, startedMain(first).getStringExtra("urlScheme"));

        // The same link again, now with consent stored, still forwards the page under urlScheme.
        assertEquals(page, startedMain(launch(link)).getStringExtra("urlScheme"));
        Intent other = resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("editvideo://open?urlparam=ftp://a.example/b")));
        // A urlparam holding an ftp address gives main no urlScheme extra at all.
        assertNull(startedMain(launch(other)).getStringExtra("urlScheme"));
    }

    @Test
    public void aShortcutSkipsThePromptAndReachesTheMainScreen() {
        SplashActivity shortcut = launch(launcher().putExtra("shortCuts", "cut"));
        // No consent is stored in this test, yet a launch carrying the shortCuts extra shows no
        // prompt and passes the extra through to main.
        assertFalse(text(shortcut, "用户协议和隐私政策").isShown());
        Intent main = startedMain(shortcut);
        assertEquals("cut", main.getStringExtra("shortCuts"));
        assertNull(main.getStringExtra("urlScheme"));
    }

    /** The link as the system delivers it: resolved through the manifest's filters to the splash. */
    private static Intent resolved(Intent link) {
        // With CATEGORY_BROWSABLE added and MATCH_DEFAULT_ONLY, the splash's filter must declare
        // both the default and browsable categories to match, as for a link opened from a browser.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link.addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        return link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Draining the main looper runs the work the splash posted during startup before the
        // caller inspects it.
        idle();
        return splash;
    }

    private static Intent startedMain(SplashActivity splash) {
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(SplashActivity splash, String text) {
        // The search starts at the decor view rather than the content view, so the whole activity
        // window is covered.
        return TestMedia.text(splash.getWindow().getDecorView(), text);
    }
}
