/*
 * Binds an ImageViewerViewModel to the image viewer layout: an included toolbar, an image view
 * found by id, and a sheet whose visibility follows moreMenuShown and whose three rows run the
 * close, save and delete commands. Changes arrive as dirty bits from setViewModel, invalidateAll,
 * or onFieldChange when an observed field reports a change. executeBindings takes the bits,
 * rebinds only the parts they cover, then flushes the toolbar include on every pass. The include's
 * lifecycle owner, invalidation and pending state all follow the parent's.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.common.imageviewer.ImageViewerViewModel;

/**
 * activity_imageviewer: the image, and the "更多" sheet shown while moreMenuShown is true, its rows
 * wired to the view model's commands. Dirty bits: 0x1 toolbar, 0x2 moreMenuShown, 0x4 viewModel, 0x8 full
 * refresh.
 */
public class ActivityImageviewerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The six slots are: 0 the root, 1 the sheet (which also runs the close command), 2 and 3
        // its save and delete rows, 4 the toolbar include, and 5 the image view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{4},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 5);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;
    @NonNull
    public final ImageView imageView;

    // views
    private final LinearLayout boundView0;
    private final LinearLayout boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    // variables
    protected ImageViewerViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public ActivityImageviewerBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityImageviewerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the ids that onFieldChange accepts.
        super(bindingComponent, root, 2);
        this.toolbarInclude = (IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarInclude);
        this.imageView = (ImageView) bindings[5];
        this.boundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag, which mapBindings used to find it, is cleared once the view is
        // stored.
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full refresh also redraws the toolbar.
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
        // A clean parent still reports pending work while the include has changes it has not yet
        // bound.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ImageViewerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ImageViewerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 toolbar, 1 moreMenuShown; each marks the dirty bit 1 << localFieldId.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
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
            // The flags are taken and cleared under the lock, so a change marked on another thread
            // during this pass is not lost.
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelMoreMenuShown = null;
        int viewModelMoreMenuShownViewVISIBLEViewGONE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand viewModelMoreMenuCloseCommand = null;
        BindingCommand viewModelSaveCommand = null;
        BindingCommand viewModelDeleteCommand = null;
        ImageViewerViewModel viewModel = this.viewModel;

        // Mask 0xe covers moreMenuShown (0x2), the view model (0x4) and a full refresh (0x8). A
        // toolbar-only change (0x1) skips straight to the include flush at the end.
        if ((dirtyFlags & 0xeL) != 0) {
            // Commands and toolbarViewModel are plain fields: they only change with the view model.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelMoreMenuCloseCommand = viewModel.moreMenuCloseCommand;
                viewModelSaveCommand = viewModel.saveCommand;
                viewModelDeleteCommand = viewModel.deleteCommand;
            }
            if (viewModel != null) {
                viewModelMoreMenuShown = viewModel.moreMenuShown;
            }
            // Points local field 1 at the current moreMenuShown, so a later set() on it reaches
            // onFieldChange and marks 0x2. With no view model, the registration is dropped.
            updateRegistration(1, viewModelMoreMenuShown);
            // safeUnbox turns a null Boolean into false, which hides the sheet.
            viewModelMoreMenuShownViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelMoreMenuShown != null ? viewModelMoreMenuShown.get() : null)
                    ? View.VISIBLE : View.GONE;
        }
        // For example, a change to moreMenuShown alone gives 0x2, which fails this 0xc test. Only
        // the visibility below is redone, and the click handlers keep their earlier commands.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
            ViewBindingAdapter.onClickCommand(this.boundView1, viewModelMoreMenuCloseCommand, false);
            ViewBindingAdapter.onClickCommand(this.boundView2, viewModelSaveCommand, false);
            ViewBindingAdapter.onClickCommand(this.boundView3, viewModelDeleteCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The sheet is shown or hidden by the value worked out in the first block, which ran
            // under the same 0xe mask.
            this.boundView1.setVisibility(viewModelMoreMenuShownViewVISIBLEViewGONE);
        }
        // This runs on every pass, so the toolbar's own pending changes are applied together with
        // the parent's.
        executeBindingsOn(toolbarInclude);
    }
}
