/*
 * Keeps a VideoPlayerViewModel and its layout in sync through dirty bits. setViewModel,
 * invalidateAll and the two observed Boolean fields only set bits and request a rebind, and
 * executeBindings applies what the bits select. The Booleans become VISIBLE or GONE for the
 * toolbar include's root and for showMoreLayout. Four commands are attached as click handlers. The
 * included toolbar binding is invalidated, bound and given the lifecycle owner with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.common.videoplayer.VideoPlayerViewModel;

/**
 * Shows the toolbar only while showTitle is true, shows the more menu from moreMenuShown, and
 * wires four click commands from VideoPlayerViewModel.
 */
public class VideoPlayerBinding extends VideoPlayerBindingBase {

    /**
     * There are seven slots. Slot 0 contains include_toolbar, whose binding is put in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                7);
        INCLUDES.setIncludes(
                0,
                new String[]{"include_toolbar"},
                new int[]{5},
                new int[]{R.layout.include_toolbar});
        // preview_player is found by id into slot 6 and handed to the base class.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.preview_player, 6);
    }

    /**
     * Dirty bits are 0x1 toolbar binding, 0x2 showTitle, 0x4 moreMenuShown, 0x8 viewModel and
     * 0x10 full rebind. For example, 0x1a = showTitle | viewModel | full.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final LinearLayout showMoreLayout;

    private final TextView titleView;

    private final TextView subtitleView;

    private final TextView moreView;

    public VideoPlayerBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slots 0 to 4 are the root, showMoreLayout and three TextViews. Clearing their tags removes
     * the layout's binding markers, and invalidateAll schedules the first full bind.
     */
    private VideoPlayerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (IncludeToolbarBinding) bindings[5]
                , (xyz.doikki.videoplayer.player.VideoView)bindings[6]
        );
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showMoreLayout = (LinearLayout) bindings[1];
        this.showMoreLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.moreView = (TextView) bindings[4];
        this.moreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 drops other bits, which is harmless since 0x10 is in every mask
            // below.
            dirtyFlags = 16;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts too, because this binding runs it at the end
        // of executeBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are 0 toolbar, 1 showTitle and 2 moreMenuShown. They must match
        // the ids passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeView((IncludeToolbarBinding) object, fieldId    );
            case 1:
                return onChangeViewModelShowTitle((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowMore((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets its bit only for a whole-object change reported as BR._all and returns
     * true, which asks for a rebind. Other field ids are ignored.
     */
    private boolean onChangeIncludeView(IncludeToolbarBinding IncludeView, int fieldId              ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTitle(ObservableField<Boolean> ViewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowMore(ObservableField<Boolean> ViewModelShowMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change made during binding sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowMoreGet = null;
        java.lang.Boolean viewModelShowTitleGet = null;
        ObservableField<Boolean> viewModelShowMore = null;
        com.dorvimex.editvideo.ui.common.videoplayer.VideoPlayerViewModel viewModel = this.viewModel;
        BindingCommand viewModelInfoCommand = null;
        int viewModelShowMoreViewVISIBLEViewGONE = 0;
        BindingCommand viewModelMoreMenuCloseCommand = null;
        boolean viewModelShowTitleGetBoolean = false;
        boolean viewModelShowMoreGetBoolean = false;
        int viewModelShowTitleViewVISIBLEViewGONE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<Boolean> viewModelShowTitle = null;
        BindingCommand viewModelSaveToAlbumCommand = null;
        BindingCommand viewModelDeleteCommand = null;

        // 0x1e leaves out the toolbar bit 0x1, so a change reported only by the include reads no
        // view model values.
        if ((dirtyFlags & 0x1eL) != 0) {




            // Commands and toolbarViewModel are plain fields that are not observed. They refresh only when
            // viewModel is set or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model, every command and the toolbar view model stay null
                    // and are passed on as null below.
                    if (viewModel != null) {
                        viewModelInfoCommand = viewModel.infoCommand;
                        viewModelMoreMenuCloseCommand = viewModel.moreMenuCloseCommand;
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        viewModelSaveToAlbumCommand = viewModel.saveToAlbumCommand;
                        viewModelDeleteCommand = viewModel.deleteCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelShowTitle = viewModel.showTitle;
                    }
                    // Id 1 must match case 1 in onFieldChange. Passing null unregisters any
                    // earlier showTitle field.
                    updateRegistration(1, viewModelShowTitle);


                if (viewModelShowTitle != null) {
                    viewModelShowTitleGet = viewModelShowTitle.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model, field or
                // value hides the toolbar.
                viewModelShowTitleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTitleGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowTitleGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: setting showTitle to true marks 0x2. Mask 0x1a matches, so VISIBLE is
                // applied to the include root below, while the 0x18 command block is skipped.
                viewModelShowTitleViewVISIBLEViewGONE = viewModelShowTitleGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelShowMore = viewModel.moreMenuShown;
                    }
                    // Id 2 pairs with case 2 in onFieldChange for moreMenuShown.
                    updateRegistration(2, viewModelShowMore);


                if (viewModelShowMore != null) {
                    viewModelShowMoreGet = viewModelShowMore.get();
                }


                // As with showTitle, a null value here hides the more menu.
                viewModelShowMoreGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMoreGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowMoreGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                viewModelShowMoreViewVISIBLEViewGONE = viewModelShowMoreGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set on the include's root view, so the whole toolbar layout is shown
            // or hidden.
            this.toolbarBinding.getRoot().setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
            // Clicks on showMoreLayout run moreMenuCloseCommand, titleView runs
            // saveToAlbumCommand, subtitleView runs infoCommand and moreView runs deleteCommand.
            ClickCommandAdapters.onClickCommand(this.showMoreLayout, viewModelMoreMenuCloseCommand, false);
            ClickCommandAdapters.onClickCommand(this.titleView, viewModelSaveToAlbumCommand, false);
            ClickCommandAdapters.onClickCommand(this.subtitleView, viewModelInfoCommand, false);
            ClickCommandAdapters.onClickCommand(this.moreView, viewModelDeleteCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.showMoreLayout.setVisibility(viewModelShowMoreViewVISIBLEViewGONE);
        }
        // Binds the toolbar after its view model and visibility were updated above.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VideoPlayerViewModel viewModel) {
        // 0x8 is in masks 0x18, 0x1a and 0x1c, so a new view model refreshes the commands, the
        // toolbar model, both visibilities and both registrations.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
