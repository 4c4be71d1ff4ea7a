/*
 * Keeps the included toolbar of activity_appper bound to AppPerViewModel's toolbarViewModel.
 * setViewModel or invalidateAll marks dirty bits and requests a rebind. executeBindings later
 * consumes the bits and pushes the toolbar view model into the include, then runs the include's
 * own bindings. The include shares this binding's lifecycle owner, invalidation and pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.settings.appper.AppPerViewModel;

/**
 * Binds AppPerViewModel to activity_appper, whose only bound view is the included toolbar. Dirty bits: 1 is a
 * change inside the toolbar, 2 a new view model, 4 a full refresh.
 */
public class ActivityAppperBinding extends AppPerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view outside the include has an id that needs its own slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 is the root, slot 1 the toolbar include directly under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
    }

    private final LinearLayout mRootLayout;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppperBinding(BindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAppperBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is the toolbar include.
        super(bindingComponent, root, 1, (IncludeToolbarBinding) bindings[1]);
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces any pending bits with 4, which falls inside the 6 mask that
            // executeBindings tests, so the toolbar view model is pushed again.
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
        // Even with nothing pending here, work pending inside the include still makes this return
        // true.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((AppPerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppPerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Fires the property change and then only schedules a rebind, so several sets before the
        // next frame lead to one executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0 marks bit 1. Any other id is
        // ignored and reported as unhandled.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized block means a set that lands during this
            // pass raises new bits for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        AppPerViewModel viewModel = this.viewModel;
        // A new view model or a full refresh hands its toolbar part to the include.
        if ((dirtyFlags & 6L) != 0) {
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        executeBindingsOn(toolbarInclude);
    }
}
