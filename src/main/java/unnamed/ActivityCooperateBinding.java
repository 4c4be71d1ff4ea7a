/*
 * Binds a screen whose only data is the toolbar view model taken from CooperateViewModel. The
 * constructor resolves the toolbar include and two LinearLayout rows into fields. Calls to
 * setViewModel or invalidateAll, and change reports from the include, set dirty bits.
 * executeBindings reads and clears those bits under the lock, re-sends the toolbar view model when
 * bit 2 or 4 is set, and always executes the include's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.mine.cooperate.CooperateViewModel;

/**
 * Binds CooperateViewModel to activity_cooperate. The e-mail and group rows are only looked up;
 * the screen sets their click listeners. Dirty bits: 1 is a change inside the toolbar, 2 a new
 * view model, 4 a full refresh.
 */
public class ActivityCooperateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the 4 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lives inside the root at slot 0 and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.qq_group, 3);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final LinearLayout email;

    @NonNull
    public final LinearLayout qqGroup;

    @Bindable
    protected CooperateViewModel viewModel;

    private final LinearLayout mRootLayout;
    /**
     * Starts at all bits set, so the binding counts as pending until invalidateAll in the
     * constructor sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCooperateBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCooperateBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is the toolbar include.
        super(bindingComponent, root, 1);
        // Casts follow the layout; a view of another class here throws ClassCastException.
        this.toolbarInclude = (IncludeToolbarBinding) bindings[1];
        this.email = (LinearLayout) bindings[2];
        this.qqGroup = (LinearLayout) bindings[3];
        // Registers this binding as the include's container, so the include's rebinds go through
        // it.
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Last step, because it calls into toolbarInclude, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 4 alone already forces the toolbar push.
            mDirtyFlags = 4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No own bits set, so the answer falls to the include's pending state.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException; null is allowed and unbinds
            // the toolbar.
            setViewModel((CooperateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CooperateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        // The view model is not observed, so changes made inside it later reach the toolbar only
        // through another setViewModel or invalidateAll.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is a separate binding and needs the owner passed to it.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change from the include marks bit 1; any other combination returns
        // false and asks for no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock keeps bits set concurrently for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once, so the whole pass works on a single view model reference.
        CooperateViewModel viewModel = this.viewModel;
        // Example: invalidateAll plus setViewModel leave 4|2 = 6, and 6 & 6 ≠ 0 pushes; an include
        // report alone leaves 1, and 1 & 6 = 0 skips.
        if ((dirtyFlags & 6L) != 0) {
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        // Runs on every pass, so changes pending inside the include are executed even when nothing
        // is pushed.
        executeBindingsOn(toolbarInclude);
    }
}
