/*
 * Opens the FAQ screen, looks up its title and one question with TestMedia.view, then taps the
 * toolbar's back control and expects the activity to be finishing.
 */
package com.dorvimex.editvideo.ui.mine.qa;

import static com.dorvimex.editvideo.TestMedia.view;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QaActivityTest {

    @Test
    public void showsTheFaqAndToolbarBackClosesIt() {
        QaActivity activity = Robolectric.buildActivity(QaActivity.class).setup().get();

        view(activity, "常见问题");
        view(activity, "处理后的作品保存在哪里");
        view(activity, "返回").performClick();
        assertTrue(activity.isFinishing());
    }
}
