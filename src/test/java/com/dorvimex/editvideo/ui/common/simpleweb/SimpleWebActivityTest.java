/*
 * Robolectric test of SimpleWebActivity: it starts the screen with a url and title, checks the
 * WebView loaded that url and the title shows, then checks that 返回 and the back key call goBack
 * while history exists and that 返回 finishes the screen once it does not.
 */
package com.dorvimex.editvideo.ui.common.simpleweb;

import static com.dorvimex.editvideo.TestMedia.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dorvimex.editvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SimpleWebActivityTest {

    @Test
    public void loadsTheUrlUnderTheTitleAndBackWalksHistoryBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity.class)
                .putExtra("url", "http://www.videoapp.example/editvideo/privacy.html")
                .putExtra("title", "隐私政策");
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class, intent).setup().get();
        // The shadow records loads and goBack calls instead of rendering a page.
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));

        assertEquals("http://www.videoapp.example/editvideo/privacy.html", web.getLastLoadedUrl());
        // view asserts exactly one shown view with this text, so a missing or doubled title fails.
        view(activity, "隐私政策");

        // canGoBack is set by hand, since no real page history builds up under Robolectric.
        web.setCanGoBack(true);
        view(activity, "返回").performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Two calls: one from the toolbar click and one from the back key.
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        view(activity, "返回").performClick();
        // With no history the same click finishes the screen instead of going back.
        assertTrue(activity.isFinishing());
    }
}
