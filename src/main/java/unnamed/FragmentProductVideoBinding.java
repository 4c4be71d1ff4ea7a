/*
 * Keeps a RecyclerView of video item view models and an empty-state view in step with
 * ProductVideoViewModel, whose list lives in its videoAdapter field. A new view model, a change to
 * that observed list, or invalidateAll marks bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then sets both visibilities and the
 * adapter from the list's size and item binding. Slot 0 is re-registered on each pass so the
 * listener tracks the current view model's list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.product.productvideo.ProductVideoViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * Binds the video works list of fragment_product_video: the list shows while it has items, the
 * empty view while it has none. Dirty bits: 0x1 the list changed, 0x2 a new view model, 0x4 a
 * full refresh (the only one that sets the layout manager).
 */
public class FragmentProductVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final RecyclerView boundView1;
    private final LinearLayout boundView2;
    // variables
    protected ProductVideoViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public FragmentProductVideoBinding(BindingComponent bindingComponent, View root) {
        // Three tagged views fill indices 0 to 2 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentProductVideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field slot, for the observed videoAdapter list.
        super(bindingComponent, root, 1);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (RecyclerView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending, which is the only case where the layout manager gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x4 lies inside the 0x7 mask that re-reads every
            // value.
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
            setViewModel((ProductVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.videoAdapter.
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
            // Snapshot and reset happen together, so a list change arriving mid-pass leaves its
            // bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffObservableList<VideoItemViewModel> viewModelVideoAdapter = null;
        ItemBinding<VideoItemViewModel> viewModelItemBinding = null;
        int viewModelVideoAdapterSize = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        ProductVideoViewModel viewModel = this.viewModel;

        // Example: the list drops from 2 items to 0, slot 0 reports, bit 0x1 is set, the size
        // reads 0, so the empty view becomes VISIBLE and the list GONE. A null view model also
        // yields size 0 and a null adapter list.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.videoAdapter
                viewModelVideoAdapter = viewModel.videoAdapter;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Re-registering here follows a replaced view model to its new list; a null list
            // releases the slot.
            updateRegistration(0, viewModelVideoAdapter);
            if (viewModelVideoAdapter != null) {
                viewModelVideoAdapterSize = viewModelVideoAdapter.size();
            }
            // read viewModel.videoAdapter.size() == 0 ? View.VISIBLE : View.GONE, and the reverse
            emptyVisibility = viewModelVideoAdapterSize == 0 ? View.VISIBLE : View.GONE;
            listVisibility = viewModelVideoAdapterSize == 0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindings.setLayoutManager(this.boundView1, GridLayoutManagers.linear(RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.boundView1.setVisibility(listVisibility);
            this.boundView2.setVisibility(emptyVisibility);
            // Hands over the current item binding and list, both null without a view model; the
            // four trailing arguments stay null.
            BindingRecyclerViewAdapters.setAdapter(this.boundView1, viewModelItemBinding, viewModelVideoAdapter, null, null, null, null);
        }
    }
}
