/*
 * Keeps the system settings screen in step with SyssetViewModel and drives the included toolbar's
 * binding as a child. setViewModel and the observed cacheSize field set bits in mDirtyFlags.
 * executeBindings takes and clears them. When the view model is new or everything is refreshed, it
 * passes the toolbar its view model and wires both row clicks. It updates the size text when that
 * field changes, then runs the toolbar's own pending bindings. Invalidation, pending checks and
 * the lifecycle owner are forwarded to the toolbar as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.mine.sysset.SyssetViewModel;

/**
 * Binds SyssetViewModel to activity_sysset: the cache row shows cacheSize and clears the cache,
 * the version row checks for an update. Dirty bits: 1 is a change inside the toolbar, 2 cacheSize,
 * 4 a new view model, 8 a full refresh.
 */
public class ActivitySyssetBinding extends SyssetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits in slot 1 under the root in slot 0; version_text and icp_button
        // have ids but no expressions, so they take slots 5 and 6.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_text, 5);
        sViewsWithIds.put(R.id.icp_button, 6);
    }

    private final LinearLayout mRootLayout;
    private final LinearLayout mClearCacheRow;
    private final TextView mCacheSizeText;
    private final LinearLayout mVersionRow;
    private long mDirtyFlags = -1L;

    public ActivitySyssetBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySyssetBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed fields: 0 the toolbar include, 1 cacheSize.
        super(bindingComponent, root, 2, (IncludeToolbarBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        // Registers the toolbar's binding as a child of this one, so its rebinds are run through
        // this binding's pass.
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mClearCacheRow = (LinearLayout) bindings[2];
        this.mClearCacheRow.setTag(null);
        this.mCacheSizeText = (TextView) bindings[3];
        this.mCacheSizeText.setTag(null);
        this.mVersionRow = (LinearLayout) bindings[4];
        this.mVersionRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The toolbar's binding is invalidated too, so a full refresh also redraws the toolbar.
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
        // Pending work in the toolbar counts as pending here, because executeBindingsOn below is
        // what runs it.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SyssetViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SyssetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar's binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SyssetViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 12L) != 0) {
            // Mask 12 is the view model bit plus the refresh bit; the commands are plain fields
            // with no listener, so nothing else re-reads them.
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
            ViewClickAdapter.onClickCommand(mClearCacheRow, viewModel != null ? viewModel.clearCacheCommand : null, false);
            ViewClickAdapter.onClickCommand(mVersionRow, viewModel != null ? viewModel.versionUpdateCommand : null, false);
        }
        if ((dirtyFlags & 14L) != 0) {
            ObservableField<String> cacheSize = viewModel != null ? viewModel.cacheSize : null;
            // Slot 1 listens to cacheSize; a change makes onFieldChange set bit 2, and 2 & 14 runs
            // this block while 2 & 12 is 0.
            updateRegistration(1, cacheSize);
            TextViewBindingAdapter.setText(mCacheSizeText, cacheSize != null ? cacheSize.get() : null);
        }
        // Runs last, so the toolbar binds with the view model set above in this same pass.
        executeBindingsOn(toolbarInclude);
    }
}
