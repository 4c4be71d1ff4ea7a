/*
 * Checks under Robolectric that tapping the email row and the group row of the cooperation screen
 * each puts one value on the system clipboard and shows a matching toast.
 */
package com.dorvimex.editvideo.ui.mine.cooperate;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.dorvimex.editvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CooperateActivityTest {

    @Test
    public void copiesTheEmailAndTheQqGroup() {
        // setup() takes the activity through create, start and resume, so its layout and click
        // listeners are in place before the taps.
        CooperateActivity activity = Robolectric.buildActivity(CooperateActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.findViewById(R.id.email).performClick();
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服邮箱已复制", ShadowToast.getTextOfLatestToast());

        // The second copy replaces the primary clip, so item 0 now holds the group number and the
        // latest toast is this row's.
        activity.findViewById(R.id.qq_group).performClick();
        assertEquals("000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QQ交流群", ShadowToast.getTextOfLatestToast());
    }
}
