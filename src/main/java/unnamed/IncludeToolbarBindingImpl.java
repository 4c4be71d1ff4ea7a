/*
 * Drives the shared title bar from a ToolbarViewModel. Eight of the view model's observable fields
 * occupy local slots 0 to 7, and onFieldChange turns a report from slot n into dirty bit 1 << n,
 * while setToolbarViewModel and invalidateAll set the two high bits. executeBindings snapshots and
 * clears the bits, then updates only the views whose own bit or either high bit is set,
 * re-registering each field as it reads it. Click commands are not observed, so they are attached
 * only on the high bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

/**
 * Binds a ToolbarViewModel to include_toolbar: back and close buttons, title, right text, right
 * icon and bottom line. Observed field n sets dirty bit 1 << n: 0 title, 1 title visibility, 2
 * right text, 3 right text visibility, 4 right icon, 5 right icon visibility, 6 close visibility, 7
 * bottom line visibility. Bit 0x100 is a new view model and 0x200 a full refresh.
 */
public class IncludeToolbarBindingImpl extends IncludeToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final ImageView mBackView;
    private final ImageView mCloseView;
    private final TextView mTitleText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final View mBottomLine;
    private long mDirtyFlags = -1L;

    public IncludeToolbarBindingImpl(BindingComponent bindingComponent, View root) {
        // Seven tagged views fill slots 0 to 6; this counts views, while the 8 passed to super
        // counts observed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding.
        this.mRootLayout.setTag(null);
        this.mBackView = (ImageView) bindings[1];
        this.mBackView.setTag(null);
        this.mCloseView = (ImageView) bindings[2];
        this.mCloseView.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mRightText = (TextView) bindings[4];
        this.mRightText.setTag(null);
        this.mRightIcon = (ImageView) bindings[5];
        this.mRightIcon.setTag(null);
        this.mBottomLine = (View) bindings[6];
        this.mBottomLine.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending so the first pass sets every view and registers every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone suffices, since every block below tests a mask that includes 0x300.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the variable id of toolbarViewModel
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the toolbarViewModel property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field reports its new value as field id 0.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Example: rightIconVisible reports on slot 5, setting 0x20, which only the 0x320
            // block below tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the same lock as the read, so a field change arriving mid-pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0L;
        }
        ToolbarViewModel viewModel = this.toolbarViewModel;
        // Each value is re-read when its own bit is set, or on a new view model or full refresh
        // (0x300). Registering moves the listener to the current view model's field.
        if ((dirtyFlags & 0x301L) != 0) {
            // With no view model the field is null, so the title text is cleared and slot 0 is
            // released.
            ObservableField<String> field = viewModel != null ? viewModel.titleText : null;
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(mTitleText, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            mTitleText.setVisibility(intValue(1, viewModel != null ? viewModel.titleVisible : null));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.rightText : null;
            updateRegistration(2, field);
            TextViewBindingAdapter.setText(mRightText, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            mRightText.setVisibility(intValue(3, viewModel != null ? viewModel.rightTextVisible : null));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Without a view model this passes resource id 0.
            mRightIcon.setImageResource(intValue(4, viewModel != null ? viewModel.rightIcon : null));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            mRightIcon.setVisibility(intValue(5, viewModel != null ? viewModel.rightIconVisible : null));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            mCloseView.setVisibility(intValue(6, viewModel != null ? viewModel.leftFinishVisible : null));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            mBottomLine.setVisibility(intValue(7, viewModel != null ? viewModel.bottomLineVisible : null));
        }
        // The commands are plain fields, so they are reattached only when the view model is
        // replaced or everything is refreshed.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewClickAdapter.onClickCommand(mBackView, viewModel != null ? viewModel.leftClickCommand : null, false);
            ViewClickAdapter.onClickCommand(mCloseView, viewModel != null ? viewModel.closeClickCommand : null, false);
            ViewClickAdapter.onClickCommand(mRightText, viewModel != null ? viewModel.rightTextClickCommand : null, false);
            ViewClickAdapter.onClickCommand(mRightIcon, viewModel != null ? viewModel.rightIconClickCommand : null, false);
        }
    }

    /**
     * Registers the observed int in slot localFieldId and reads it; 0 (View.VISIBLE) when absent.
     */
    private int intValue(int localFieldId, ObservableInt field) {
        // Registering with null releases the slot's old listener, so replacing the view model
        // moves each listener to the new field.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : 0;
    }
}
