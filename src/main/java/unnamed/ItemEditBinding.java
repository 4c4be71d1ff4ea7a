/*
 * Binds one edit-grid cell, a LinearLayout root holding an icon ImageView and a name TextView, to
 * an EditItemViewModel. Setting a view model or a change to its observable item only records dirty
 * bits and asks for a rebind; executeBindings later snapshots and clears those bits, reads the
 * item, and writes just the views the bits touch. Watching the item as local field 0 lets a
 * replaced item refresh the cell without a new view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.main.edit.EditItemViewModel;

/**
 * One tool of the edit grid: icon and name from viewModel.item, a tap runs toggleCommand. Dirty
 * bits: 0x1 the item changed, 0x2 a new view model, 0x4 a full refresh.
 */
public class ItemEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final ImageView boundView1;
    private final TextView boundView2;
    // variables
    protected EditItemViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the three tagged views of the layout, root, icon and name, in that order.
     */
    public ItemEditBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEditBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x4 alone passes both masks in executeBindings, so it
            // covers any pending bits.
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
        // Only id 2, the viewModel variable, is taken; any other id returns false so the caller
        // knows it was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((EditItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EditItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.item.
        if (localFieldId == 0 && fieldId == BR._all) {
            // ObservableField reports a set as BR._all, so only that id marks the item dirty;
            // returning true lets the caller schedule the rebind.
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
            // Snapshot and reset under the lock, so changes arriving while views are written set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<EditItem> viewModelItem = null;
        EditItem viewModelItemGet = null;
        String viewModelItemName = null;
        int viewModelItemResId = 0;
        BindingCommand viewModelToggleCommand = null;
        EditItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.item;
            }
            // Re-points watch slot 0 at the current item field; with no view model it is null and
            // nothing is watched.
            updateRegistration(0, viewModelItem);
            if (viewModelItem != null) {
                viewModelItemGet = viewModelItem.get();
            }
            if (viewModelItemGet != null) {
                // read viewModel.item.get().name, viewModel.item.get().resId
                viewModelItemName = viewModelItemGet.getName();
                viewModelItemResId = viewModelItemGet.getResId();
            }
            // The command is a plain field: it only changes with the view model.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelToggleCommand = viewModel.toggleCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: an item change sets only 0x1, which fails this 0x6 mask, so the click stays
            // as bound; a new view model (0x2) or a full refresh (0x4) rebinds it.
            ViewBindingAdapter.onClickCommand(this.boundView0, viewModelToggleCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or an empty item, these receive resource 0 and null text.
            this.boundView1.setImageResource(viewModelItemResId);
            TextViewBindingAdapter.setText(this.boundView2, viewModelItemName);
        }
    }
}
