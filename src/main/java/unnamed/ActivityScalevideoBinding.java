/*
 * Binds a ScaleVideoViewModel to the scale-video screen. Two EditTexts show scaleWidth and
 * scaleHeight and write typed text back into them, and the toolbar include gets
 * viewModel.toolbarViewModel. The superclass holds the button, the include, the player, the size
 * text and the viewModel field. This class owns the two EditTexts and the dirty-bit state. The
 * view model's setter and the observed fields' change callbacks set bits. executeBindings re-reads
 * only what those bits name, re-registers the observed fields, and attaches the text watchers on a
 * full rebind.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.scalevideo.ScaleVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds ScaleVideoViewModel's scaleWidth and scaleHeight both ways to two EditTexts, and its toolbarViewModel
 * to the toolbar. Dirty bits: 0x1 scaleWidth, 0x2 scaleHeight, 0x4 toolbar include, 0x8 viewModel,
 * 0x10 full rebind.
 */
public class ActivityScalevideoBinding extends ScaleVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1-2 are the tagged EditTexts, 3 the toolbar include, 4-6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.video_size_text, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    /**
     * Starts all ones, then the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1;

    // Typing writes the text back into viewModel.scaleWidth / scaleHeight.
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            ScaleVideoViewModel viewModel = ActivityScalevideoBinding.this.viewModel;
            if (viewModel != null && viewModel.scaleWidth != null) {
                viewModel.scaleWidth.set(text);
            }
        }
    };
    /**
     * Same write-back as the width listener, but for the second EditText into scaleHeight.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            ScaleVideoViewModel viewModel = ActivityScalevideoBinding.this.viewModel;
            if (viewModel != null && viewModel.scaleHeight != null) {
                viewModel.scaleHeight.set(text);
            }
        }
    };

    public ActivityScalevideoBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityScalevideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observed sources: scaleWidth, scaleHeight and the
        // toolbar include.
        super(bindingComponent, root, 3
            , (Button) bindings[6]
            , (IncludeToolbarBinding) bindings[3]
            , (VideoView) bindings[4]
            , (TextView) bindings[5]
            );
        // The include is linked after the superclass has stored it in toolbarInclude.
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        // Clearing the tags on the two EditTexts removes the markers mapBindings used to put them
        // in slots 1 and 2.
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so all
            // bindings and both watchers run.
            mDirtyFlags = 0x10L;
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
            setViewModel((ScaleVideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ScaleVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 2 is the same id setVariable handles.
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
        // Local fields: 0 scaleWidth, 1 scaleHeight, 2 the toolbar include.
        if (localFieldId > 2 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together means a field that changes during this pass
            // sets new bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScaleVideoViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<String> scaleWidth = null;
        ObservableField<String> scaleHeight = null;
        String scaleWidthGet = null;
        String scaleHeightGet = null;

        // 0x18 is a new view model (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        // 0x19 adds the scaleWidth bit (0x1), so a width change re-reads only that field.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                scaleWidth = viewModel.scaleWidth;
            }
            // Registers the current scaleWidth as local field 0. If the view model swapped in a
            // new ObservableField, the old one is dropped and the new one is observed.
            updateRegistration(0, scaleWidth);
            if (scaleWidth != null) {
                scaleWidthGet = scaleWidth.get();
            }
        }
        // 0x1a adds the scaleHeight bit (0x2) to the view-model and full-rebind bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                scaleHeight = viewModel.scaleHeight;
            }
            // Registering null when there is no view model stops observing the previous height
            // field.
            updateRegistration(1, scaleHeight);
            if (scaleHeight != null) {
                scaleHeightGet = scaleHeight.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Reading is separated from writing so that all values are gathered before any view is
            // touched.
            toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Sets the EditText from scaleWidth, or null when it is missing. The write-back
            // listener can then push the text back into scaleWidth.
            TextViewBindingAdapter.setText(mboundView1, scaleWidthGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, scaleHeightGet);
        }
        // The watchers are attached once, on the full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // The null arguments leave the before, on and after callbacks unset. Only the
            // inverse-binding listener reacts to edits.
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        // Runs last, after the include has been given its toolbar view model above.
        executeBindingsOn(toolbarInclude);
    }
}
