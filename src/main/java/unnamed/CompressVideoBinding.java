/*
 * Binds the video-compression screen to a CompressVideoViewModel: three labels show the
 * compression percent, the current file size and the estimated compressed size, and an included
 * toolbar receives the view model's toolbar model. Changes arrive through setViewModel,
 * setVariable or the observed fields, and each one sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The player, seek bar and publish button are only looked up and handed to the
 * base class; no values are bound to them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.compressvideo.CompressVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

public class CompressVideoBinding extends CompressVideoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in all: the root in slot 0 contains the include_toolbar layout, and
        // that layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Views that have ids but no binding expressions are mapped to fixed slots 5 to 7, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.btnPublish, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * One bit per dependency (see the flag mapping at the end). Starting at -1 sets every bit, so
     * the binding reports pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CompressVideoBinding(@NonNull  DataBindingComponent bindingComponent, @NonNull  View root) {
        // mapBindings walks the view tree once and fills an array of 8 views and included
        // bindings, indexed as laid out in sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CompressVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
            , @NonNull Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 in onFieldChange. The array indexes
        // used here must match the slots assigned in the static block.
        super(bindingComponent, root, 4
            , (ShadowLayout) bindings[7]
            , (IncludeToolbarBinding) bindings[4]
            , (SeekBar) bindings[6]
            , (VideoView) bindings[5]
            );
        setContainedBinding(includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each mapped view's tag once the view has been stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so all labels and the toolbar are filled from whatever view
        // model is set, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings includes it,
                // so all three labels and the toolbar model are recomputed. Assigning instead of
                // OR-ing drops narrower bits, and 0x20 already covers them.
                mDirtyFlags = 0x20L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local bit counts as pending, including the -1 start value; when no local bit is
            // set, the included toolbar is asked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id is reported as not set. A variable of
        // the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((CompressVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompressVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings reread the toolbar model and all three observable
            // fields from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 to 2 in executeBindings, with
        // slot 3 for the included toolbar. Unknown ids return false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompressRatio((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCompressSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeView((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompressRatio(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCompressRatio, int fieldId) {
        // Only a whole-value change (BR._all, sent when the field's value is replaced) marks the
        // compress-percent bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompressSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCompressSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeView(IncludeToolbarBinding IncludeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 lies outside the 0x37 mask in executeBindings, so a toolbar change
                    // alone recomputes nothing here; the toolbar rebinds itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive while bindings
        // run set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        CompressVideoViewModel viewModel = this.viewModel;
        ObservableField<Integer> compressPercent = null;
        ObservableField<String> compressedSizeText = null;
        ObservableField<String> fileSizeText = null;
        String textSet = null;
        String compressedSizeTextSet = null;
        String fileSizeTextSet = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x37 covers the three field bits, the view model bit and the full-invalidate bit.
        // Example: after only compressPercent is set, dirtyFlags is 0x1, so just the 0x31 branch
        // runs and only the first label is rewritten.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read compressPercent
                    compressPercent = viewModel.compressPercent;
                }
                // Moves observation slot 0 to the current field object, so later set calls reach
                // onFieldChange; with no view model it receives null and nothing is observed in
                // that slot.
                updateRegistration(0, compressPercent);

                // String.valueOf turns a null Integer into "null", so with no view model the label
                // reads the fixed prefix, then null, then a percent sign; a value of 40 gives the
                // prefix followed by 40%.
                Integer compressPercentGet = null;
                if (compressPercent != null) {
                    // read viewModel.compressPercent.get()
                    compressPercentGet = compressPercent.get();
                }
                // read ((("压缩比例：") + (viewModel.compressPercent.get())) + ("%"))
                textSet = "压缩比例：" + String.valueOf(compressPercentGet) + "%";
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read compressedSizeText
                    compressedSizeText = viewModel.compressedSizeText;
                }
                updateRegistration(1, compressedSizeText);

                // A null text concatenates as "null" after the label prefix, which is what happens
                // while no view model is set.
                String compressedSizeTextGet = null;
                if (compressedSizeText != null) {
                    // read viewModel.compressedSizeText.get()
                    compressedSizeTextGet = compressedSizeText.get();
                }
                // read (("预计压缩后大小：") + (viewModel.compressedSizeText.get()))
                compressedSizeTextSet = "预计压缩后大小：" + compressedSizeTextGet;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read fileSizeText
                    fileSizeText = viewModel.fileSizeText;
                }
                updateRegistration(2, fileSizeText);

                // Same pattern as the compressed size: slot 2 follows the current fileSizeText
                // field, and a missing value shows as "null" after the prefix.
                String fileSizeTextGet = null;
                if (fileSizeText != null) {
                    // read viewModel.fileSizeText.get()
                    fileSizeTextGet = fileSizeText.get();
                }
                // read (("当前大小：") + (viewModel.fileSizeText.get()))
                fileSizeTextSet = "当前大小：" + fileSizeTextGet;
            }
        }

        // The toolbar gets viewModel.toolbarViewModel, or null when no view model is set.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeToolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each label is written only when one of its own inputs, the view model or a full
            // invalidate is flagged; these masks mirror the ones used to compute the text above.
            TextViewBindingAdapter.setText(this.mboundView1, textSet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, fileSizeTextSet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, compressedSizeTextSet);
        }
        // Runs the toolbar binding's pending work, including the model just set, after this
        // binding's own views are updated.
        executeBindingsOn(includeToolbar);
    }
    /* flag mapping
        flag 0 0x1L: viewModel.compressPercent
        flag 1 0x2L: viewModel.compressedSizeText
        flag 2 0x4L: viewModel.fileSizeText
        flag 3 0x8L: includeView
        flag 4 (null) 0x10L: viewModel
        flag 5 (null) 0x20L: null
    flag mapping end*/
}
