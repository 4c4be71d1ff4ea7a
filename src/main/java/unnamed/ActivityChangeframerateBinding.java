/*
 * Keeps an EditText and ChangeFramerateViewModel's frameRate in step in both directions, and feeds
 * the view model's toolbarViewModel to the included toolbar. Outward, a frameRate change raises
 * dirty bit 0x1 through onFieldChange, and the next executeBindings writes the value into the
 * EditText. Inward, the text watcher installed on the full rebind calls the inverse listener,
 * which sets frameRate from the typed text. setViewModel and invalidateAll only mark bits and
 * request a rebind; the work happens in executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.changeframerate.ChangeFramerateViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds ChangeFramerateViewModel's frameRate both ways to the EditText, and its toolbarViewModel to the
 * toolbar. Dirty bits: 0x1 frameRate, 0x2 toolbar include, 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityChangeframerateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the tagged EditText, 2 the toolbar include, 3-5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.tv_frame_rate, 4);
        sViewsWithIds.put(R.id.bt_edit_framerate, 5);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;
    @NonNull
    public final VideoView controller;
    @NonNull
    public final TextView tvFrameRate;
    @NonNull
    public final Button btEditFramerate;
    @Bindable
    protected ChangeFramerateViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    private long mDirtyFlags = -1;

    // Typing writes the text back into viewModel.frameRate.
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model or no frameRate field, the typed text is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            ChangeFramerateViewModel viewModel = ActivityChangeframerateBinding.this.viewModel;
            if (viewModel != null && viewModel.frameRate != null) {
                // This set notifies the registered observer, which marks 0x1 and schedules a
                // rebind that writes the same text back. TextViewBindingAdapter.setText skips a
                // write whose text is unchanged, so the watcher and the binding do not keep
                // triggering each other.
                viewModel.frameRate.set(text);
            }
        }
    };

    public ActivityChangeframerateBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangeframerateBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two ids that onFieldChange accepts.
        super(bindingComponent, root, 2);
        this.toolbarInclude = (IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarInclude);
        this.controller = (VideoView) bindings[3];
        this.tvFrameRate = (TextView) bindings[4];
        this.btEditFramerate = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls in both masks 0xc and 0xd, and it alone triggers attaching the text
            // watcher.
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
            setViewModel((ChangeFramerateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChangeFramerateViewModel viewModel) {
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
        // Local fields: 0 frameRate, 1 the toolbar include.
        if (localFieldId > 1 || fieldId != BR._all) {
            return false;
        }
        // Example: frameRate.set arrives as local field 0 and gives 1 << 0 = 0x1. The include
        // arrives as field 1 and gives 0x2, which leaves the view-model reads alone; the include's
        // bindings still run at the end.
        synchronized(this) {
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
        ChangeFramerateViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<String> frameRate = null;
        String frameRateGet = null;

        // 0xc is the view-model bit 0x4 plus the refresh bit 0x8, because the toolbar view model
        // changes only with the view model.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        // 0xd adds 0x1, so a frameRate.set alone rereads the field and renews its registration.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                frameRate = viewModel.frameRate;
            }
            // Moves slot 0's observer to the current frameRate field, so a new view model's field
            // is watched and the old one is not.
            updateRegistration(0, frameRate);
            if (frameRate != null) {
                frameRateGet = frameRate.get();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(mboundView1, frameRateGet);
        }
        // The watcher is attached once, on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // The three nulls mean no before, on or after text callbacks; only the inverse
            // listener is told of edits.
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        // Runs after the toolbar view model is pushed, so the include binds the new value in this
        // pass.
        executeBindingsOn(toolbarInclude);
    }
}
