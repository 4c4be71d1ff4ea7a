/*
 * Connects a GuideViewModel to a layout made of a root frame, an enter text view and a GuideBanner
 * that is handed to the superclass. Setting the view model or invalidating sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then points
 * the enter button's click at the view model's toggleCommand, or at null when no view model is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.start.guide.GuideViewModel;
import com.dorvimex.editvideo.view.GuideBanner;

/**
 * Binds GuideViewModel to activity_guide: the enter button runs toggleCommand. Dirty bits: 1 is a
 * new view model, 2 a full refresh.
 */
public class ActivityGuideBinding extends GuideActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The banner fills slot 2 of the bindings array, after the root in slot 0 and the enter
        // button in slot 1.
        sViewsWithIds.put(R.id.banner, 2);
    }

    private final FrameLayout mRootLayout;
    private final TextView mEnterButton;
    /**
     * The value -1 sets every bit until the constructor's invalidateAll narrows it to the
     * full-refresh bit 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGuideBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GuideBanner) bindings[2]);
        this.mRootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once the view is stored in a
        // field.
        this.mRootLayout.setTag(null);
        this.mEnterButton = (TextView) bindings[1];
        this.mEnterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
            setViewModel((GuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed: the command is a plain field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps any bit set on another thread
            // during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GuideViewModel viewModel = this.viewModel;
        // Mask 3 covers both bits. For example, a new view model alone gives 1 & 3 = 1, which
        // rebinds the click, and a full refresh gives 2 & 3 = 2.
        if ((dirtyFlags & 3L) != 0) {
            ViewClickAdapter.onClickCommand(mEnterButton, viewModel != null ? viewModel.toggleCommand : null, false);
        }
    }
}
