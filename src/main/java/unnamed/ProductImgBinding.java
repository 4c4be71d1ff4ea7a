/*
 * Data-binding class for a layout holding a RecyclerView and two LinearLayouts. It shows the view
 * model's image items in a three-column grid, or shows a separate container when the list is empty
 * or missing. Setting the view model, or a change to its observed list, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under a lock and
 * reapplies visibility and the adapter. The grid layout manager is applied only on a full
 * invalidation, which the constructor triggers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.product.productimg.ProductImgViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ProductImgBinding extends ProductImgBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout boundView0;
    /**
     * Container that is visible only when the item list has no entries.
     */
    @NonNull
    private final LinearLayout boundView2;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public ProductImgBinding(@Nullable BindingComponent context, @NonNull View root) {
        // mapBindings collects three views; the constructor below reads index 0 as the root
        // LinearLayout, 1 as the RecyclerView and 2 as the second LinearLayout.
        this(context, root, mapBindings(context, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductImgBinding(@Nullable BindingComponent context, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single field id 0 used by
        // updateRegistration and onFieldChange.
        super(context, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sees bit 0x4, so the layout manager is set at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full refresh; assigning it replaces the initial -1 rather than adding
            // to it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((ProductImgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductImgViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 records that the view model reference changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((DiffObservableList<ImageItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(DiffObservableList<ImageItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a whole-object change marks bit 0x1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding runs trigger a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<ImageItemViewModel> viewModelItemBinding = null;
        int viewModelObservableListSize = 0;
        DiffObservableList<ImageItemViewModel> viewModelObservableList = null;
        boolean viewModelItemViewEmptyBoolean = false;
        int viewModelItemViewVisibleBooleanViewGONEViewVISIBLE = 0;
        ProductImgViewModel viewModel = this.viewModel;
        int viewModelItemViewEmptyBooleanViewVISIBLEViewGONE = 0;

        // 0x7 covers the list-changed, view-model-changed and full-refresh bits, so any of them
        // recomputes visibility and the adapter.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model the list and item binding stay null, the size stays 0, and
            // the empty container is shown.
            if (viewModel != null) {
                // read viewModel.observableList
                viewModelObservableList = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Registers a listener on the current list under field id 0, replacing any previous
            // list's listener, so list changes reach onFieldChange case 0.
            updateRegistration(0, viewModelObservableList);


            if (viewModelObservableList != null) {
                // read viewModel.observableList.size()
                viewModelObservableListSize = viewModelObservableList.size();
            }


            // read viewModel.observableList.size() == 0
            viewModelItemViewEmptyBoolean = (viewModelObservableListSize) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelItemViewEmptyBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read viewModel.observableList.size() == 0 ? View.VISIBLE : View.GONE
            viewModelItemViewEmptyBooleanViewVISIBLEViewGONE = ((viewModelItemViewEmptyBoolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.observableList.size() == 0 ? View.GONE : View.VISIBLE
            viewModelItemViewVisibleBooleanViewGONEViewVISIBLE = ((viewModelItemViewEmptyBoolean) ? (View.GONE) : (View.VISIBLE));
        }


        if ((dirtyFlags & 0x7L) != 0) {


            // Example: size 0 gives boundView2 VISIBLE and the RecyclerView GONE; size 4 gives the
            // reverse.
            this.boundView2.setVisibility(viewModelItemViewEmptyBooleanViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelItemViewVisibleBooleanViewGONEViewVISIBLE);
            ProductImgAdapterBindings.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            {
                // Three columns, applied only with bit 0x4, so later view model or list changes
                // keep the existing layout manager.
                RecyclerViewBindings.setLayoutManager(this.recyclerView, GridLayoutManagers.grid(3));
            }
        }
    }
}
