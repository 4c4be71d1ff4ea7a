/*
 * Pins each literal resource id to the resource name it must resolve to, so a build that renumbers
 * resources fails here rather than at run time.
 */
package com.dorvimex.editvideo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code uses as numbers still name the resources it means. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsNameTheResourcesTheCodeMeans() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getResourceName throws Resources.NotFoundException for an id that no longer exists,
        // which fails the test before any comparison.
        assertEquals("com.dorvimex.editvideo:layout/activity_splash", res.getResourceName(2131492945));
        assertEquals("com.dorvimex.editvideo:layout/include_toolbar", res.getResourceName(2131492991));
        assertEquals("com.dorvimex.editvideo:layout/activity_videoplayer", res.getResourceName(2131492949));
        // This id is written in hex and the rest in decimal; all are plain int literals checked
        // the same way.
        assertEquals("com.dorvimex.editvideo:drawable/splash", res.getResourceName(0x7f08016e));
        assertEquals("com.dorvimex.editvideo:color/white", res.getResourceName(2131099953));
        assertEquals("com.dorvimex.editvideo:string/service_email", res.getResourceName(2131689528));
        assertEquals("com.dorvimex.editvideo:id/video_view", res.getResourceName(2131296979));
    }
}
