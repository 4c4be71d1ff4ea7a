/*
 * Exercises the system settings screen in turn: the version label, the cache size and its
 * clearing, the filing-record button and the update check. A 3 MiB file is written into the app
 * cache before the activity starts, so the size shown at launch is known in advance. The update
 * check goes through DataRepository, and tearDown destroys that singleton after each test.
 */
package com.dorvimex.editvideo.ui.mine.sysset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.TestMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.DataRepository;

@RunWith(RobolectricTestRunner.class)
public class SyssetActivityTest {

    @After
    public void tearDown() {
        DataRepository.destroyInstance();
    }

    @Test
    public void showsVersionAndCacheClearsCacheOpensIcpAndVersionCheckEndsAtTheSignatureCheck() throws IOException {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        File sub = new File(cacheDir, "glide");
        sub.mkdirs();
        // 3 * 1024 * 1024 zero bytes is exactly 3 MiB, which the screen shows as 3.00MB; keeping
        // it in a subfolder means clearing must remove directories too.
        try (FileOutputStream out = new FileOutputStream(new File(sub, "blob"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SyssetActivity activity = Robolectric.buildActivity(SyssetActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);

        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        // Finding this label is itself the check, since byText throws if no view shows 3.00MB.
        TextView cacheText = byText(root, "3.00MB");

        ((View) byText(root, "清除缓存").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The whole cache directory must be empty afterwards, subfolder included.
        assertEquals(0, cacheDir.listFiles().length);

        // The filing button starts an ACTION_VIEW intent for a fixed public record-query page.
        activity.findViewById(R.id.icp_button).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery", browse.getDataString());

        ((View) byText(root, "检查更新").getParent()).performClick();
        // The first toast was the clear confirmation, so waiting for a second toast waits for the
        // update check's result.
        TestMedia.idleUntil(() -> ShadowToast.shownToastCount() == 2, 10000);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("EditVideo").stream().anyMatch(l -> l.msg.equals("签名不正确")));
    }

    /**
     * Returns the first view containing the text; get(0) throws when none matches.
     */
    private static TextView byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
