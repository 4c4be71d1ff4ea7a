/*
 * Launches the app permission explanation screen and looks up its title and the storage-permission
 * line with TestMedia.view, with no other assertion.
 */
package com.dorvimex.editvideo.ui.settings.appper;

import static com.dorvimex.editvideo.TestMedia.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPerActivityTest {

    @Test
    public void showsItsTitleAndText() {
        AppPerActivity activity = Robolectric.buildActivity(AppPerActivity.class).setup().get();

        view(activity, "应用权限说明");
        view(activity, "存储权限：用于从相册选择视频");
    }
}
