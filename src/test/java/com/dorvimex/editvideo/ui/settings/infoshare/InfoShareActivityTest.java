/*
 * Launches the third-party information sharing screen and looks up its title and one listed entry
 * with TestMedia.view, with no other assertion.
 */
package com.dorvimex.editvideo.ui.settings.infoshare;

import static com.dorvimex.editvideo.TestMedia.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoShareActivityTest {

    @Test
    public void showsItsTitleAndText() {
        InfoShareActivity activity = Robolectric.buildActivity(InfoShareActivity.class).setup().get();

        view(activity, "第三方信息共享清单");
        view(activity, "友盟统计");
    }
}
