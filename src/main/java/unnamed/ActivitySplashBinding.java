/*
 * Keeps the splash screen's privacy prompt in step with SplashViewModel. setViewModel and the two
 * observed fields, through onFieldChange, each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and redoes only the view updates whose mask
 * overlaps them. The constructor ends with invalidateAll, so the first pass draws everything.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.start.splash.SplashViewModel;

/**
 * Binds SplashViewModel to activity_splash: the prompt shows while showPrivacy is true, with the
 * privacyContent text and the agree and disagree buttons. Dirty bits: 1 is showPrivacy, 2
 * privacyContent, 4 a new view model, 8 a full refresh.
 */
public class ActivitySplashBinding extends SplashActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // splash_view has only an id and no expressions, so mapBindings stores it at index 5 and
        // the constructor passes it on as an ImageView.
        sViewsWithIds.put(R.id.splash_view, 5);
    }

    private final FrameLayout mRootLayout;
    private final LinearLayout mPrivacyLayout;
    private final TextView mAgreeButton;
    private final TextView mDisagreeButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(BindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a six-slot array, one slot per view this
        // binding reaches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed fields: 0 showPrivacy, 1 privacyContent.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (TextView) bindings[2]);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPrivacyLayout = (LinearLayout) bindings[1];
        this.mPrivacyLayout.setTag(null);
        this.privacyText.setTag(null);
        this.mAgreeButton = (TextView) bindings[3];
        this.mAgreeButton.setTag(null);
        this.mDisagreeButton = (TextView) bindings[4];
        this.mDisagreeButton.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 8 alone is enough, since the masks 13, 14 and 12 in
            // executeBindings all contain it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in all three masks, so a new view model re-reads both fields and both
            // commands.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field n owns dirty bit 1 << n; each reports its new value as field id 0.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a change that lands during this pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SplashViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 13L) != 0) {
            ObservableField<Boolean> showPrivacy = viewModel != null ? viewModel.showPrivacy : null;
            // Moves the slot-0 listener onto the current field, or drops it when there is no view
            // model; a null field or value unboxes to false and hides the prompt. Example: only
            // showPrivacy changed, so the flags are 1; 1 & 13 is 1 and this block runs, while 1 &
            // 14 and 1 & 12 are 0.
            updateRegistration(0, showPrivacy);
            mPrivacyLayout.setVisibility(ViewDataBinding.safeUnbox(showPrivacy != null ? showPrivacy.get() : null) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 14L) != 0) {
            ObservableField<SpannableString> privacyContent = viewModel != null ? viewModel.privacyContent : null;
            updateRegistration(1, privacyContent);
            TextViewBindingAdapter.setText(privacyText, privacyContent != null ? privacyContent.get() : null);
        }
        // The commands are plain fields, so only a new view model or a full refresh re-reads them.
        if ((dirtyFlags & 12L) != 0) {
            ViewClickAdapter.onClickCommand(mAgreeButton, viewModel != null ? viewModel.agreeCommand : null, false);
            ViewClickAdapter.onClickCommand(mDisagreeButton, viewModel != null ? viewModel.disagreeCommand : null, false);
        }
    }
}
