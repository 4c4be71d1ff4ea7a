/*
 * Binds the add-background-music layout to an AddBgmViewModel. It shows the selected audio's title
 * and the volume text in two TextViews, and passes the view model's toolbarViewModel to the
 * included toolbar binding. Observable-field callbacks and setViewModel each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those flags under the
 * lock and refreshes only the views whose bits are set. Bit 1 is the volume field, 2 the selected
 * audio, 4 the included toolbar, 8 the view model itself and 16 a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.addbgm.AddBgmViewModel;

import xyz.doikki.videoplayer.player.VideoView;

public class AddBgmBindingImpl extends AbstractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding map has 8 slots. Slots 0 to 2 are the root and the two tagged TextViews,
        // slot 3 is the included toolbar, and slots 4 to 7 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root view (slot 0) includes the include_toolbar layout, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These id-to-slot entries must match the casts in the private constructor, e.g. slot 4 is
        // cast to VideoView.
        sViewsWithIds.put(R.id.play_view, 4);
        sViewsWithIds.put(R.id.layout_other, 5);
        sViewsWithIds.put(R.id.seekBar_volume, 6);
        sViewsWithIds.put(R.id.seek_bar_video, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView audioTitleView;
    private final TextView volumeView;
    private long mDirtyFlags;

    public AddBgmBindingImpl(BindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private AddBgmBindingImpl(BindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of local observed fields, the ids 0 to 2 that onFieldChange dispatches
        // on.
        super(bindingComponent, view, 3, (ShadowLayout) bindings[7], (IncludeToolbarBinding) bindings[3], (SeekBar) bindings[6], (LinearLayout) bindings[5], (VideoView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Registers this binding as the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        this.setContainedBinding(this.toolbarInclude);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.audioTitleView = (TextView) bindings[1];
        this.audioTitleView.setTag(null);
        this.volumeView = (TextView) bindings[2];
        this.volumeView.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; this loses no work, because bit 16 is in every mask
            // executeBindings tests.
            this.mDirtyFlags = 16L;
        }
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are still pending while the included toolbar has unapplied changes, even if
        // this binding's own flags are clear.
        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls in executeBindings for volume and
        // selectedAudio.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelVolume((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelSelectAudio((ObservableField) object, fieldId);
            case 2:
                return this.onChangeIncludeView((IncludeToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVolume(ObservableField<String> viewModelVolume, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectAudio(ObservableField<AudioBean> viewModelSelectAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeView(IncludeToolbarBinding includeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean replaceVariable = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            this.setViewModel((AddBgmViewModel) variable);
        }
        else {
            replaceVariable = false;
        }
        return replaceVariable;
    }

    @Override
    public void setViewModel(AddBgmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives mid-binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelVolumeGet = null;
        String viewModelSelectAudioTitle = null;

        ToolbarViewModel viewModelToolbarViewModel = null;
        AddBgmViewModel viewModel = this.viewModel;
        AudioBean viewModelSelectAudioGet;
        // For example, after setViewModel the flags are 8, which matches 0x18, 0x19 and 0x1A, so
        // all three values are read. After only a volume change the flags are 1, which matches
        // only 0x19, so only volumeView is touched.
        if ((0x1BL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelVolume = null;
                if (viewModel != null) {
                    viewModelVolume = viewModel.volume;
                }
                // Moves listener slot 0 to the current volume field, so a replaced view model's
                // old field no longer marks this binding dirty.
                this.updateRegistration(0, viewModelVolume);
                if (viewModelVolume != null) {
                    viewModelVolumeGet = viewModelVolume.get();
                }
            }

            if ((dirtyFlags & 0x1AL) != 0) {
                ObservableField<AudioBean> viewModelSelectAudio = null;
                if (viewModel != null) {
                    viewModelSelectAudio = viewModel.selectedAudio;
                }
                this.updateRegistration(1, viewModelSelectAudio);

                if (viewModelSelectAudio != null) {
                    viewModelSelectAudioGet = viewModelSelectAudio.get();
                } else {
                    viewModelSelectAudioGet = null;
                }

                // A null view model, field or selected audio leaves the title null, so the title
                // view's text is cleared.
                if (viewModelSelectAudioGet != null) {
                    viewModelSelectAudioTitle = viewModelSelectAudioGet.getTitle();
                }
            }
        }

        if ((0x18L & dirtyFlags) != 0) {
            this.toolbarInclude.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((0x1AL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.audioTitleView, viewModelSelectAudioTitle);
        }
        if ((0x19L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.volumeView, viewModelVolumeGet);
        }
        // Runs the included toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(this.toolbarInclude);
    }

}
