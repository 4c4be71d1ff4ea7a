/*
 * Implements the simple web screen's binding to a SimpleWebViewModel. The toolbar include gets
 * toolbarViewModel, and the progress bar's visibility follows the observable loading flag. The
 * progress bar is found by binding tag, the web view only by id, so the web view gets no data.
 * Change callbacks and the setter set dirty bits. executeBindings rebinds the toolbar on a new
 * view model or a full refresh, and re-registers and re-reads loading when it changes as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebViewModel;

/**
 * Binds SimpleWebViewModel to activity_simpleweb: the progress bar shows while loading is true.
 * Dirty bits: 1 is a change inside the toolbar, 2 loading, 4 a new view model, 8 a full refresh.
 */
public class ActivitySimpleWebBindingImpl extends ActivitySimpleWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 the root, 1 the include, 2 the progress bar from its tag, 3 the web view
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }

    private final LinearLayout mRootLayout;
    /**
     * All bits set at first, then reset to the full-refresh bit 8 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivitySimpleWebBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySimpleWebBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed fields: 0 the toolbar include, 1 loading.
        super(bindingComponent, root, 2, (IncludeToolbarBinding) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The progress bar's binding tag is cleared because its visibility is bound.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes both masks in executeBindings, so the toolbar and the progress bar are
            // both rebound.
            mDirtyFlags = 8L;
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
        // Pending include work also counts as pending for this binding.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SimpleWebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SimpleWebViewModel viewModel) {
        // The field is set first, so the rebind that follows reads the new view model.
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
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field n owns dirty bit 1 << n; each reports its new value as field id 0.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // For example, a loading change (field 1) sets bit 2, so only the progress-bar block
            // in executeBindings runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear together under the lock so a change arriving mid-pass starts another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SimpleWebViewModel viewModel = this.viewModel;
        // 12 is the new-view-model bit 4 plus the full-refresh bit 8. A loading change alone does
        // not touch the toolbar.
        if ((dirtyFlags & 12L) != 0) {
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        // 14 adds the loading bit 2, so the flag is re-read when it changes as well as when the
        // view model is replaced.
        if ((dirtyFlags & 14L) != 0) {
            ObservableField<Boolean> loading = viewModel != null ? viewModel.loading : null;
            // Observes the current loading field as local field 1. A null field stops observing
            // the previous one.
            updateRegistration(1, loading);
            // safeUnbox turns a missing field or a null value into false. For example, with no
            // view model the bar is GONE, and loading set to true makes it VISIBLE.
            progressBar.setVisibility(ViewDataBinding.safeUnbox(loading != null ? loading.get() : null) ? View.VISIBLE : View.GONE);
        }
        // Runs the include's own bindings after its view model has been set.
        executeBindingsOn(toolbarInclude);
    }
}
