/*
 * Connects EditViewModel to fragment_edit. setViewModel and changes to the observed itemViewModels
 * list set dirty bits and request a rebind. executeBindings then reads the list and itemBinding
 * from the view model and hands them to the RecyclerView adapter. The grid layout manager is
 * applied only on a full refresh. For example, setting a view model right after construction gives
 * 0x4 | 0x2 = 0x6, so the grid and the adapter are both set. A later change to the list gives 0x1,
 * which resets only the adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.main.edit.EditItemViewModel;
import com.dorvimex.editvideo.ui.main.edit.EditViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds EditViewModel's tools to the three-column grid of fragment_edit. Dirty bits: 0x1 the tool
 * list changed, 0x2 a new view model, 0x4 a full refresh (the only one that sets the grid).
 */
public class FragmentEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final RecyclerView boundView1;
    // variables
    protected EditViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public FragmentEditBinding(BindingComponent bindingComponent, View root) {
        // Two views are mapped: the root LinearLayout and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentEditBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the itemViewModels list while it is registered.
        super(bindingComponent, root, 1);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (RecyclerView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole flag rather than ORing a bit into it, so a full pass covers any
            // bits that were pending.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that the viewModel property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.itemViewModels.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<EditItemViewModel> viewModelItemViewModels = null;
        ItemBinding<EditItemViewModel> viewModelItemBinding = null;
        EditViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, the list and itemBinding stay null, and the adapter is set
            // from nulls.
            if (viewModel != null) {
                // read viewModel.itemViewModels
                viewModelItemViewModels = viewModel.itemViewModels;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves the list observer to the current list. Passing null drops the observer from
            // the old list.
            updateRegistration(0, viewModelItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, because the three-column grid does not depend on the
            // view model.
            RecyclerViewBindings.setLayoutManager(this.boundView1, GridLayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs after the layout manager line in the same pass, so on a full refresh the grid
            // is already in place.
            BindingRecyclerViewAdapters.setAdapter(this.boundView1, viewModelItemBinding, viewModelItemViewModels, null, null, null, null);
        }
    }
}
