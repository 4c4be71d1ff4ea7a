/*
 * Shows ChangeSpeedViewModel's speed in a label and hands the view model's toolbarViewModel to the
 * included toolbar. The seek bar and button are exposed as fields, but nothing here binds them. A
 * speed change arrives through onFieldChange as dirty bit 0x1, and executeBindings rebuilds the
 * label text from the field. setViewModel and invalidateAll raise 0x4 and 0x8, which refresh both
 * the label and the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.changespeed.ChangeSpeedViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Shows ChangeSpeedViewModel's speed in the label and passes its toolbarViewModel to the toolbar. Dirty
 * bits: 0x1 speed, 0x2 toolbar include, 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityChangespeedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the tagged speed label, 2 the toolbar include, 3-5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.speed_seek_bar, 4);
        sViewsWithIds.put(R.id.bt_edit_speed, 5);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;
    @NonNull
    public final VideoView controller;
    @NonNull
    public final SeekBar speedSeekBar;
    @NonNull
    public final Button btEditSpeed;
    @Bindable
    protected ChangeSpeedViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityChangespeedBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangespeedBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for speed and slot 1 for the include.
        super(bindingComponent, root, 2);
        this.toolbarInclude = (IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarInclude);
        this.controller = (VideoView) bindings[3];
        this.speedSeekBar = (SeekBar) bindings[4];
        this.btEditSpeed = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks 0xc and 0xd, so a full refresh redoes the label and the
            // toolbar.
            mDirtyFlags = 0x8L;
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
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ChangeSpeedViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChangeSpeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Local fields: 0 speed, 1 the toolbar include.
        if (localFieldId > 1 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: speed.set arrives as local field 0, giving 1 << 0 = 0x1. The include
            // arrives as field 1 and gives 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeSpeedViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<String> speed = null;
        String speedText = null;

        // Reads the toolbar view model only for a new view model (0x4) or a refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                speed = viewModel.speed;
            }
            // Moves slot 0's observer to the current speed field, so later speed.set calls raise
            // 0x1.
            updateRegistration(0, speed);
            // String concatenation turns a null field or value into the text null between the
            // fixed prefix and suffix. A value of "1.5" appears between them as 1.5.
            speedText = "当前速度：" + (speed != null ? speed.get() : null) + "倍";
        }

        if ((dirtyFlags & 0xcL) != 0) {
            toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only after the reads above, under the same 0xd mask that rebuilt the text.
            TextViewBindingAdapter.setText(mboundView1, speedText);
        }
        // Runs last, so the include picks up the toolbar view model set above in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
