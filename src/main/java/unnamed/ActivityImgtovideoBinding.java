/*
 * Binds an ImgToVideoViewModel to the image-to-video layout with two-way text. Inverse listeners
 * copy edits to the directory and frame rate fields into the view model's observable fields, and
 * changes to those fields are written back to the edit texts. The observed fields and the view
 * model set dirty bits. executeBindings reads the bits, re-registers and re-reads only the
 * affected fields, hands the toolbar part to the include, and flushes the include on every pass.
 * The text watchers are attached only on a full refresh, which the constructor triggers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.imgtovideo.ImgToVideoViewModel;

/**
 * Binding of activity_imgtovideo: slot 0 the root, 1 and 2 the directory and frame rate inputs
 * (two-way), 3 the toolbar include, 4 the start button. Dirty bits: 1 inputDirectory, 2
 * frameRate, 4 a change reported by the include, 8 a new view model, 16 a full refresh.
 */
public class ActivityImgtovideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // btnStart is found by id and exposed as a field, but nothing here binds a value to it.
        sViewsWithIds.put(R.id.btnStart, 4);
    }

    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ShadowLayout btnStart;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;

    protected ImgToVideoViewModel viewModel;
    /**
     * The value -1 sets every bit until the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    // Copies the directory input into viewModel.inputDirectory.
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            // With no view model, or a null field, the typed text is dropped. Otherwise set()
            // notifies the field's observers, which reaches onFieldChange and marks dirty bit 1.
            if (viewModel != null && viewModel.inputDirectory != null) {
                viewModel.inputDirectory.set(text);
            }
        }
    };
    // Copies the frame rate input into viewModel.frameRate.
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            if (viewModel != null && viewModel.frameRate != null) {
                viewModel.frameRate.set(text);
            }
        }
    };

    public ActivityImgtovideoBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityImgtovideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 inputDirectory, 1 frameRate, 2 the toolbar include.
        super(bindingComponent, root, 3);
        this.includeToolbar = (IncludeToolbarBinding) bindings[3];
        this.btnStart = (ShadowLayout) bindings[4];
        // Makes the include part of this binding, so its rebind requests go through this one.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The include is invalidated as well, so a full refresh also redraws the toolbar.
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
        // A clean parent still reports pending work while the include has changes it has not yet
        // bound.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ImgToVideoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ImgToVideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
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
        // Only whole-object changes on local fields 0 to 2 count. Any other id or field is
        // ignored, and no rebind follows.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Local field n sets dirty bit 1 << n.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a bit set on another thread
            // during this pass carries over to the next pass.
            mDirtyFlags = 0;
        }
        ImgToVideoViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        String inputDirectory = null;
        String frameRate = null;
        // Mask 0x19 is inputDirectory (1), a new view model (8) and a full refresh (16). For
        // example, a frame rate change alone gives 2, so 2 & 0x19 = 0 and this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.inputDirectory : null;
            // Points local field 0 at the current field, so its later changes reach onFieldChange.
            // With no view model, the registration is dropped.
            updateRegistration(0, field);
            if (field != null) {
                inputDirectory = field.get();
            }
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.frameRate : null;
            // Same as above, but for local field 1 and frame rate, guarded by mask 0x1A (2, 8 and
            // 16).
            updateRegistration(1, field);
            if (field != null) {
                frameRate = field.get();
            }
        }
        // The toolbar part is a plain field, so it only changes with a new view model (8) or a
        // full refresh (16).
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
            includeToolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Each text is pushed under the same mask that guarded its read. An unread field stays
        // null and is never written.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, inputDirectory);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, frameRate);
        }
        // Only the full-refresh bit attaches the watchers, so a view model swap (bit 8) does not
        // re-attach them. The listeners read this.viewModel at each change, so they follow a new
        // view model anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        // This runs on every pass, so the include's own changes are applied together with this
        // binding's.
        executeBindingsOn(includeToolbar);
    }
}
