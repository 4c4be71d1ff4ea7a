/*
 * Binds a screen layout directly to GrayVideoViewModel and holds its own view fields: a toolbar
 * include, a video player and a start button. Only the toolbar is driven by data, through
 * viewModel.toolbarViewModel. setViewModel and invalidateAll set dirty bits and schedule a rebind,
 * and the include can add bit 0x1 through onFieldChange. executeBindings takes and clears the bits
 * under the lock, hands the toolbar view model to the include when 0x2 or 0x4 is present, and
 * always executes the include afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.grayvideo.GrayVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding of activity_grayvideo. Only the toolbar is bound (to viewModel.toolbarViewModel); the player and
 * the button are found by id. Dirty bits: 0x1 toolbar include, 0x2 viewModel, 0x4 full rebind.
 */
public class ActivityGrayvideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the toolbar include, 2-3 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 receives the binding of the include found inside the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;
    @NonNull
    public final VideoView videoPlayer;
    @NonNull
    public final Button btnStart;
    /**
     * Written by setViewModel and read once per pass in executeBindings.
     */
    @Bindable
    protected GrayVideoViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set, so the binding counts as pending until the constructor's invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityGrayvideoBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGrayvideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarInclude = (IncludeToolbarBinding) bindings[1];
        // Linked as soon as it is assigned, so the include's rebinds are routed through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        this.videoPlayer = (VideoView) bindings[2];
        // The casts rely on the layout; a different view class throws ClassCastException.
        this.btnStart = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last because it uses toolbarInclude and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because 0x4 alone already meets the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding has no bits set, pending work in the include still counts.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // Non-matching types throw ClassCastException; null is accepted and clears the toolbar
            // view model.
            setViewModel((GrayVideoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GrayVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding are told about property id 2. The new view model's contents
        // are not observed afterwards.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the owner passed to it separately.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include.
        if (localFieldId == 0 && fieldId == BR._all) {
            // Only a whole-object change from the include lands here; other ids return false and
            // request nothing.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing in one lock means a bit raised meanwhile is handled on the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GrayVideoViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        // Example: after construction and setViewModel the flags are 0x6, so the push runs; a lone
        // include report gives 0x1 & 0x6 = 0, so it does not.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            // Receives null when no view model is set.
            toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs every pass, so the include's own pending bindings are applied with this one.
        executeBindingsOn(toolbarInclude);
    }
}
