/*
 * Keeps a GetImageViewModel and its layout in sync through a set of dirty bits. Setters,
 * invalidateAll and the field-change callbacks only set bits under the object lock and request a
 * rebind. executeBindings later takes and clears the bits, then writes only the views whose masks
 * match. Edits in the two EditTexts flow back into the view model through the two
 * InverseBindingListeners. The included toolbar binding is invalidated, bound and given the
 * lifecycle owner along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageViewModel;

/**
 * Binds GetImageViewModel's seconds and frameCount both ways to two EditTexts, and passes its
 * toolbarViewModel to the included toolbar.
 */
public class GetImageBinding extends GetImageBindingBase {

    /**
     * There are eight binding slots. The view in slot 0 contains include_toolbar, and that
     * include's binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * These views are found by id rather than by binding tag, in slots 4 to 7, and the constructor
     * hands them to the base class.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                8);
        INCLUDES.setIncludes(
                0,
                new String[]{"include_toolbar"},
                new int[]{3},
                new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.preview_player, 4);
        VIEWS_WITH_IDS.put(R.id.fireFrameCheck, 5);
        VIEWS_WITH_IDS.put(R.id.totalFrameCheck, 6);
        VIEWS_WITH_IDS.put(R.id.preview_gl_surface, 7);
    }

    /**
     * Dirty bits are 0x1 frameCount, 0x2 toolbar include, 0x4 seconds, 0x8 viewModel and 0x10 full
     * rebind. The -1L start is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final EditText stepTimeEdit;

    private final EditText frameCountEdit;

    public GetImageBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slots 0 to 2 are the root and the two EditTexts. Clearing their tags removes the layout's
     * binding markers, and invalidateAll at the end schedules the first full bind.
     */
    private GetImageBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.lihang.ShadowLayout)bindings[7]
                , (IncludeToolbarBinding) bindings[3]
                , (android.widget.RadioButton)bindings[5]
                , (android.widget.RadioButton)bindings[6]
                , (xyz.doikki.videoplayer.player.VideoView)bindings[4]
        );
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepTimeEdit = (EditText) bindings[1];
        this.stepTimeEdit.setTag(null);
        this.frameCountEdit = (EditText) bindings[2];
        this.frameCountEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is harmless, because 0x10 is in every mask in
            // executeBindings, so all views are written.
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
        // The binding also counts as pending when only the included toolbar has work, since its
        // bindings run from this binding's executeBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 match the updateRegistration calls for frameCount and seconds. Each handler
        // marks its bit only for a whole-object change (BR._all), and returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFrameCount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIncludeView((IncludeToolbarBinding) object, fieldId    );
            case 2:
                return onChangeViewModelStepTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFrameCount(ObservableField<String> ViewModelFrameCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeView(IncludeToolbarBinding IncludeView, int fieldId              ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepTime(ObservableField<String> ViewModelStepTime, int fieldId) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelFrameCountGet = null;
        ObservableField<String> viewModelFrameCount = null;
        com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        String viewModelSecondsGet = null;
        ObservableField<String> viewModelSeconds = null;

        // 0x1d is every bit except the toolbar bit 0x2, so a change reported only by the include
        // reads nothing here.
        if ((dirtyFlags & 0x1dL) != 0) {




            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            // Example: frameCount changes and the flags are 0x1. Mask 0x19 matches but 0x18 and
            // 0x1c do not, so only frameCountEdit is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelFrameCount = viewModel.frameCount;
                    }
                    // Re-registering moves the listener to the current field, or drops it when the
                    // field is null, so a replaced field stops reporting.
                    updateRegistration(0, viewModelFrameCount);


                if (viewModelFrameCount != null) {
                    viewModelFrameCountGet = viewModelFrameCount.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelSeconds = viewModel.seconds;
                    }
                    updateRegistration(2, viewModelSeconds);


                if (viewModelSeconds != null) {
                    viewModelSecondsGet = viewModelSeconds.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.stepTimeEdit, viewModelSecondsGet);
        }
        // With mask 0x10 alone, the watchers are attached on a full rebind, not on every value
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.stepTimeEdit, null, null, null, stepTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.frameCountEdit, null, null, null, frameCountWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.frameCountEdit, viewModelFrameCountGet);
        }
        // Runs the included toolbar's pending bindings after its view model was set above.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Copies stepTimeEdit's text into viewModel.seconds. With no view model or field, the edit is
     * dropped.
     */
    private InverseBindingListener stepTimeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String stepTimeCallbackValue = TextViewBindingAdapter.getTextString(stepTimeEdit);
                GetImageViewModel viewModel = GetImageBinding.this.viewModel;


                boolean viewModelNotNull = (viewModel) != null;
                boolean viewModelStepTimeNotNull = false;
                ObservableField<String> viewModelStepTime = null;


                if (viewModelNotNull) {


                    viewModelStepTime = viewModel.seconds;

                    viewModelStepTimeNotNull = (viewModelStepTime) != null;
                }
                if (viewModelStepTimeNotNull) {




                    viewModelStepTime.set(stepTimeCallbackValue);
                }
        }
    };

    /**
     * Does the same as stepTimeWatcher, for frameCountEdit and viewModel.frameCount.
     */
    private InverseBindingListener frameCountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String frameCountCallbackValue = TextViewBindingAdapter.getTextString(frameCountEdit);
                GetImageViewModel viewModel = GetImageBinding.this.viewModel;


                boolean viewModelNotNull = (viewModel) != null;
                boolean viewModelFrameCountNotNull = false;
                ObservableField<String> viewModelFrameCount = null;


                if (viewModelNotNull) {


                    viewModelFrameCount = viewModel.frameCount;

                    viewModelFrameCountNotNull = (viewModelFrameCount) != null;
                }
                if (viewModelFrameCountNotNull) {




                    viewModelFrameCount.set(frameCountCallbackValue);
                }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GetImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GetImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
