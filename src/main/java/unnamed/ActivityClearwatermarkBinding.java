/*
 * Connects a screen layout to its view model, where the only value bound is the view model's
 * toolbarViewModel, passed into the toolbar include. The constructor resolves the inflated views
 * into public fields. setViewModel and invalidateAll raise dirty bits and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, and pushes the toolbar view
 * model only when bit 2 or 4 is set. The include is a binding of its own, so refreshes, pending
 * checks, the lifecycle owner and execution are forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.clearwatermark.ClearWatermarkViewModel;
import com.dorvimex.editvideo.view.SelectionView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding of activity_clearwatermark: slot 0 the root, 1 the toolbar include, 2 to 4 the views with
 * ids. Dirty bits: 1 a change reported by the include, 2 a new view model, 4 a full refresh.
 */
public class ActivityClearwatermarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the count passed to mapBindings in the public constructor; if a view
        // gains an id, both numbers must grow together.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0, the root LinearLayout, and its binding object lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.selectionView, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final VideoView videoPlayer;
    @NonNull
    public final SelectionView selectionView;
    @NonNull
    public final ShadowLayout saveButton;
    @NonNull
    private final LinearLayout mboundView0;

    protected ClearWatermarkViewModel viewModel;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll overwrites it with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityClearwatermarkBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityClearwatermarkBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the toolbar include.
        super(bindingComponent, root, 1);
        // The casts depend on the layout; a view whose class does not match its field throws
        // ClassCastException here.
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        this.videoPlayer = (VideoView) bindings[2];
        this.selectionView = (SelectionView) bindings[3];
        this.saveButton = (ShadowLayout) bindings[4];
        // Links the include to this binding, so its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last because it dereferences includeToolbar, which is assigned only a few
        // lines above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because bit 4 alone already passes the mask of 6 in
            // executeBindings, so older bits add nothing.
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
        // With no bits of its own set, work still waiting inside the include counts as pending.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException. A null passes and clears the
            // toolbar view model on the next pass.
            setViewModel((ClearWatermarkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ClearWatermarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of this binding hear property id 2. The view model itself is not observed, so
        // later changes inside it reach the toolbar only on the next setViewModel or
        // invalidateAll.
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
        // Field 0 is the include. Only a whole-object change marks bit 1; any other field id
        // returns false, so no rebind is asked for.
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
            // The read and the reset happen under one lock, so a setViewModel on another thread is
            // either handled in this pass or kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModelToolbarViewModel = null;
        // Mask 6 covers bits 2 and 4. After construction plus setViewModel the flags are 4|2 = 6,
        // so the push runs. A lone include change leaves 1, and 1 & 6 = 0 skips it.
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            includeToolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs whatever the bits are, so work pending inside the include is flushed together with
        // the parent.
        executeBindingsOn(includeToolbar);
    }
}
