/*
 * Connects MineViewModel to fragment_mine. The viewModel field comes from MineFragmentBinding.
 * userId is an observable field registered in slot 0, so a change to it marks bit 1 and triggers a
 * rebind that updates only the text. The five click commands are read only when a view model is
 * set or on a full refresh. For example, userId.set on the current view model gives flags 1, so 1
 * & 7 updates the text while 1 & 6 = 0 skips the click handlers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.main.mine.MineViewModel;

/**
 * Binds MineViewModel to fragment_mine: the user ID text and five rows, each running one command.
 * Dirty bits: 1 is userId, 2 a new view model, 4 a full refresh.
 */
public class FragmentMineBinding extends MineFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final TextView mUserIdText;
    private final TextView mFeedbackRow;
    private final TextView mCooperateRow;
    private final TextView mSysSetRow;
    private final TextView mSettingRow;
    private final TextView mQaRow;
    /**
     * Starts at -1 so that hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(BindingComponent bindingComponent, View root) {
        // Seven views are mapped: the root, the user ID text and five rows, in the same order as
        // the bindings indexes below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMineBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is userId.
        super(bindingComponent, root, 1);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mUserIdText = (TextView) bindings[1];
        this.mUserIdText.setTag(null);
        this.mFeedbackRow = (TextView) bindings[2];
        this.mFeedbackRow.setTag(null);
        this.mCooperateRow = (TextView) bindings[3];
        this.mCooperateRow.setTag(null);
        this.mSysSetRow = (TextView) bindings[4];
        this.mSysSetRow.setTag(null);
        this.mSettingRow = (TextView) bindings[5];
        this.mSettingRow.setTag(null);
        this.mQaRow = (TextView) bindings[6];
        this.mQaRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which both blocks in executeBindings test.
            mDirtyFlags = 4L;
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
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        // A null view model is accepted. The next pass then clears the text and passes null
        // commands.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and it holds userId, so any change reported for it marks the
        // text dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a userId change during the pass
            // is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MineViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<String> userId = viewModel != null ? viewModel.userId : null;
            // Moves the slot-0 observer to the new field, or drops it when the view model or its
            // userId is null.
            updateRegistration(0, userId);
            // A null field or a null view model sets the text to null.
            TextViewBindingAdapter.setText(mUserIdText, userId != null ? userId.get() : null);
        }
        // The commands are plain fields, so only a new view model or a full refresh re-reads them.
        if ((dirtyFlags & 6L) != 0) {
            // The final false is passed the same way for all five rows.
            ViewClickAdapter.onClickCommand(mFeedbackRow, viewModel != null ? viewModel.feedbackCommand : null, false);
            ViewClickAdapter.onClickCommand(mCooperateRow, viewModel != null ? viewModel.cooperateCommand : null, false);
            ViewClickAdapter.onClickCommand(mSysSetRow, viewModel != null ? viewModel.sysSetCommand : null, false);
            ViewClickAdapter.onClickCommand(mSettingRow, viewModel != null ? viewModel.settingCommand : null, false);
            ViewClickAdapter.onClickCommand(mQaRow, viewModel != null ? viewModel.qaCommand : null, false);
        }
    }
}
