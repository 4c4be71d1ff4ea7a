/*
 * Binds AudioPlayerViewModel to the audio player screen. Three text views show its title, current
 * time and duration. The sheet's visibility follows moreMenuShown, and the sheet and its two rows
 * call the view model's hide, save and delete commands. Each ObservableField is registered as a
 * local field, so its change reaches onFieldChange, which sets that field's dirty bit.
 * executeBindings then rereads only the parts whose own bit, or the view-model or refresh bit, is
 * set. Commands and the toolbar view model are read only when the view model itself changes or on
 * a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.common.audioplayer.AudioPlayerViewModel;
import com.dorvimex.editvideo.view.PoleView;

/**
 * activity_audioplayer: title and times from the view model, the "更多" sheet shown while moreMenuShown
 * is true, its rows wired to the view model's commands. Dirty bits: 0x1 toolbar, 0x2 title, 0x4
 * currentTime, 0x8 durationText, 0x10 moreMenuShown, 0x20 viewModel, 0x40 full refresh.
 */
public class ActivityAudioplayerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: 0 is the root, 1 to 6 the tagged views, 7 the toolbar include and 8 to 11 the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{7},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pole_view, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
        sViewsWithIds.put(R.id.play_layout, 10);
        sViewsWithIds.put(R.id.play_icon, 11);
    }

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;
    @NonNull
    public final PoleView poleView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final ImageView playIcon;

    // views
    private final LinearLayout boundView0;
    private final TextView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    private final LinearLayout boundView4;
    private final TextView boundView5;
    private final TextView boundView6;
    // variables
    protected AudioPlayerViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public ActivityAudioplayerBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAudioplayerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, matching the ids 0 to 4 that onFieldChange accepts.
        super(bindingComponent, root, 5);
        this.toolbarInclude = (IncludeToolbarBinding) bindings[7];
        setContainedBinding(this.toolbarInclude);
        this.poleView = (PoleView) bindings[8];
        this.seekBar = (SeekBar) bindings[9];
        this.playLayout = (LinearLayout) bindings[10];
        this.playIcon = (ImageView) bindings[11];
        this.boundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (TextView) bindings[6];
        this.boundView6.setTag(null);
        // Stores this binding on the root view so ViewDataBinding.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask that executeBindings tests (0x60, 0x62, 0x64, 0x68, 0x70), so
            // a full refresh rebinds the texts, the visibility, the commands and the toolbar.
            mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AudioPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 sits in the same masks as 0x40, so a new view model rereads every field and
            // command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 toolbar, 1 title, 2 currentTime, 3 durationText, 4 moreMenuShown; each marks
        // the dirty bit 1 << localFieldId.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
            synchronized (this) {
                // Example: a currentTime change arrives as local field 2 and sets 1 << 2 = 0x4,
                // which only the 0x64 branch picks up.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelCurrentTime = null;
        ObservableField<String> viewModelDurationText = null;
        ObservableField<Boolean> viewModelMoreMenuShown = null;
        String viewModelTitleGet = null;
        String viewModelCurrentTimeGet = null;
        String viewModelDurationTextGet = null;
        int viewModelMoreMenuShownViewVISIBLEViewGONE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand viewModelHideDialogCommand = null;
        BindingCommand viewModelSaveAlbumCommand = null;
        BindingCommand viewModelDeleteCommand = null;
        AudioPlayerViewModel viewModel = this.viewModel;

        // 0x7e is every bit except 0x1, so a change reported only by the toolbar include skips all
        // reads and just runs the include's bindings at the end.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Commands and toolbarViewModel are plain fields: they only change with the view model.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelHideDialogCommand = viewModel.hideDialogCommand;
                viewModelSaveAlbumCommand = viewModel.saveAlbumCommand;
                viewModelDeleteCommand = viewModel.deleteCommand;
            }
            // 0x62 is the title bit 0x2 plus the view-model and refresh bits. The 0x64, 0x68 and
            // 0x70 checks below follow the same pattern for currentTime, durationText and
            // moreMenuShown.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // updateRegistration moves slot 1's observer to the current title field and drops
                // the old one, so later title.set calls raise 0x2. With a null field it only
                // unregisters.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelCurrentTime = viewModel.currentTime;
                }
                updateRegistration(2, viewModelCurrentTime);
                if (viewModelCurrentTime != null) {
                    viewModelCurrentTimeGet = viewModelCurrentTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelDurationText = viewModel.durationText;
                }
                updateRegistration(3, viewModelDurationText);
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = viewModelDurationText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelMoreMenuShown = viewModel.moreMenuShown;
                }
                updateRegistration(4, viewModelMoreMenuShown);
                // safeUnbox turns a null Boolean into false, which hides the sheet.
                viewModelMoreMenuShownViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelMoreMenuShown != null ? viewModelMoreMenuShown.get() : null)
                        ? View.VISIBLE : View.GONE;
            }
        }
        // All four values come from the same read of the view model. With a null view model each
        // one receives null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
            ViewBindingAdapter.onClickCommand(this.boundView4, viewModelHideDialogCommand, false);
            ViewBindingAdapter.onClickCommand(this.boundView5, viewModelSaveAlbumCommand, false);
            ViewBindingAdapter.onClickCommand(this.boundView6, viewModelDeleteCommand, false);
        }
        // Texts are written only after all reads, so a null view model or field sets that text to
        // null.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.boundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.boundView2, viewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.boundView3, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.boundView4.setVisibility(viewModelMoreMenuShownViewVISIBLEViewGONE);
        }
        // Runs last, so the include binds with the toolbar view model set above in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
