/*
 * Binds a SelectAudioViewModel to the audio-selection screen. Its toolbarViewModel goes to the
 * toolbar include, and its items and itemBinding go to a RecyclerView adapter. No views are looked
 * up by id: mapBindings fills the three slots from the include declaration and binding tags. A new
 * view model or a full refresh is the only thing that re-reads these plain fields. Each pass ends
 * by running the include's own bindings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.common.selectaudio.SelectAudioViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding of activity_selectaudio: slot 0 the root, 1 the audio list, 2 the toolbar include. The
 * list shows viewModel.items through viewModel.itemBinding. Dirty bits: 1 a change reported by the
 * include, 2 a new view model, 4 a full refresh.
 */
public class ActivitySelectaudioBinding extends SelectAudioBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root, the RecyclerView found by its binding tag, and the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Replaced with the full-refresh bit 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectaudioBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        // Null for the id map, because every filled slot here comes from a binding tag or an
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivitySelectaudioBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the toolbar include.
        super(bindingComponent, root, 1, (IncludeToolbarBinding) bindings[2], (RecyclerView) bindings[1]);
        // Links the include so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list is a bound view, so its binding tag is cleared just like the root's.
        this.rvContentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: the full-refresh bit alone passes the 6 mask in executeBindings.
            mDirtyFlags = 4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending include work counts as pending here too, even when this binding's bits are
        // clear.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SelectAudioViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectAudioViewModel viewModel) {
        // Stored in the superclass field mViewModel, which executeBindings reads after the dirty
        // bit is set.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to every property of the include (BR._all) marks bit 1. Anything else
        // returns false.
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
            // Takes and clears the bits under the lock so a change during binding triggers a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectAudioViewModel viewModel = this.mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ItemBinding<SelectAudioItemViewModel> viewModelItemBinding = null;
        ObservableList<SelectAudioItemViewModel> viewModelItems = null;
        // 6 is the new-view-model bit 2 plus the full-refresh bit 4. Bit 1 from the include does
        // not rebuild the adapter.
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelItemBinding = viewModel.itemBinding;
                // All three stay null without a view model. The toolbar and the adapter are then
                // both given null.
                viewModelItems = viewModel.items;
            }
            includeToolbar.setToolbarViewModel(viewModelToolbarViewModel);
            // The adapter follows the list's own changes.
            BindingRecyclerViewAdapters.setAdapter(rvContentList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // Flushes the include's own pending bindings after its view model has been set above.
        executeBindingsOn(includeToolbar);
    }
}
