/*
 * Keeps a RecyclerView of audio item view models and an empty-state view in step with
 * ProductAudioViewModel. Setting the view model, a change to its observed items list, or
 * invalidateAll each mark bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes the list, its item binding and both visibilities to
 * the views in one pass. The list is watched through local field slot 0, which every pass
 * re-registers so the listener follows whichever list the current view model holds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.product.productaudio.ProductAudioViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * Binds the audio works list of fragment_product_audio: the list shows while it has items, the
 * empty view while it has none. Dirty bits: 0x1 the list changed, 0x2 a new view model, 0x4 a
 * full refresh (the only one that sets the layout manager).
 */
public class FragmentProductAudioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final RecyclerView boundView1;
    private final LinearLayout boundView2;
    // variables
    protected ProductAudioViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public FragmentProductAudioBinding(BindingComponent bindingComponent, View root) {
        // The layout has three tagged views, so mapBindings fills indices 0 to 2 of the array
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentProductAudioBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed items list.
        super(bindingComponent, root, 1);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (RecyclerView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first pass also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in: bit 0x4 already falls inside the 0x7 mask, so it alone
            // makes every value be re-read.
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
            setViewModel((ProductAudioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductAudioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.items.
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
        // Reading and zeroing the flags under one lock means a change that lands during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffObservableList<AudioItemViewModel> viewModelItems = null;
        ItemBinding<AudioItemViewModel> viewModelItemBinding = null;
        int viewModelItemsSize = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        ProductAudioViewModel viewModel = this.viewModel;

        // Example: the list grows from 0 to 3 items, onFieldChange sets 0x1, the size reads 3, so
        // the list turns VISIBLE and the empty view GONE. With no view model the size stays 0 and
        // only the empty view shows.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves the slot-0 listener to the current list, or drops it when the list is null.
            updateRegistration(0, viewModelItems);
            if (viewModelItems != null) {
                viewModelItemsSize = viewModelItems.size();
            }
            // read viewModel.items.size() == 0 ? View.VISIBLE : View.GONE, and the reverse
            emptyVisibility = viewModelItemsSize == 0 ? View.VISIBLE : View.GONE;
            listVisibility = viewModelItemsSize == 0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindings.setLayoutManager(this.boundView1, GridLayoutManagers.linear(RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.boundView1.setVisibility(listVisibility);
            this.boundView2.setVisibility(emptyVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.boundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}
