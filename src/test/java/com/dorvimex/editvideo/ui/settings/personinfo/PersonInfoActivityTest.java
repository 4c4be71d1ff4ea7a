/*
 * Launches the personal information collection screen and looks up its title and the device-model
 * line with TestMedia.view, with no other assertion.
 */
package com.dorvimex.editvideo.ui.settings.personinfo;

import static com.dorvimex.editvideo.TestMedia.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    @Test
    public void showsItsTitleAndText() {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();

        view(activity, "个人信息采集清单");
        view(activity, "设备信息：设备型号");
    }
}
