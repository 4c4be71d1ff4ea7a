/*
 * Exercises three helpers from the unnamed package: SingleDoOnSuccess against RxJava's Single, and
 * ViewTreeStoreOwners and LoadingDialog against a QaActivity started by Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dorvimex.editvideo.ui.mine.qa.QaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** The helpers in unnamed/ that copy library behaviour. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Test
    public void doOnSuccessRunsItsCallbackFirstAndHandsItsFailureDownstream() {
        List<String> seen = new ArrayList<>();
        new SingleDoOnSuccess<>(Single.just("value"), value -> seen.add("callback"))
                .subscribe(value -> seen.add("downstream"));
        // The callback's entry comes first, so the side effect runs before the value is passed
        // downstream.
        assertEquals(List.of("callback", "downstream"), seen);

        // A checked exception thrown by the callback reaches the subscriber as onError, and no
        // value is emitted.
        new SingleDoOnSuccess<>(Single.just("value"), value -> {
            throw new IOException("callback failed");
        }).test().assertNoValues().assertError(IOException.class);
    }

    @Test
    public void aViewInAScreenFindsTheScreensViewModelStore() {
        QaActivity activity = Robolectric.buildActivity(QaActivity.class).setup().get();
        // The store is looked up from a plain view under the content frame, and it must be the
        // activity's own ViewModelStore, not a copy.
        assertSame(activity.getViewModelStore(), ViewTreeStoreOwners.get(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirstAndOutlastsItsTimeout() throws InterruptedException {
        QaActivity activity = Robolectric.buildActivity(QaActivity.class).setup().get();
        LoadingDialog loading = new LoadingDialog();
        long shown = System.currentTimeMillis();
        loading.showLoading(activity, 2000);
        Dialog first = ShadowDialog.getLatestDialog();
        loading.showLoading(activity, 60000);
        Dialog second = ShadowDialog.getLatestDialog();

        // The first call's timeout passes in real time.
        Thread.sleep(Math.max(0, shown + 2300 - System.currentTimeMillis()));
        // The sleep above carries real time to 300 ms past the 2000 ms timeout, counted from
        // before the first call, with Math.max preventing a negative sleep; idle then runs
        // whatever has become due.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        loading.cancel();
    }
}
