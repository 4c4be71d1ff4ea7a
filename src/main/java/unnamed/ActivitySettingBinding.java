/*
 * Binds a SettingViewModel to the settings screen. The toolbar include gets its toolbarViewModel,
 * and six TextView rows each get one of its commands through ViewClickAdapter.onClickCommand. All
 * rows come from binding tags, so the id map is null. The setter and the include's change callback
 * set dirty bits. executeBindings rebinds everything when the view model changes or a full refresh
 * is pending, then runs the include's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.settings.setting.SettingViewModel;

/**
 * Binds SettingViewModel to activity_setting: each row runs one of the view model's commands.
 * Dirty bits: 1 is a change inside the toolbar, 2 a new view model, 4 a full refresh.
 */
public class ActivitySettingBinding extends SettingActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is found by plain id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 is the root, slot 1 the toolbar include under it, slots 2 to 7 the rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
    }

    private final LinearLayout mRootLayout;
    private final TextView mSystemPerRow;
    private final TextView mPrivacyRow;
    private final TextView mPersonInfoRow;
    private final TextView mInfoShareRow;
    private final TextView mAppPerRow;
    private final TextView mUserAgreeRow;
    /**
     * All bits set at first, replaced by the full-refresh bit during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(BindingComponent bindingComponent, View root) {
        // The 8 slots hold the root, the include and the six rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed field is the toolbar include.
        super(bindingComponent, root, 1, (IncludeToolbarBinding) bindings[1]);
        // Links the include so its changes come back through onFieldChange as local field 0.
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSystemPerRow = (TextView) bindings[2];
        // Each row's binding tag is cleared once it has been placed in its field.
        this.mSystemPerRow.setTag(null);
        this.mPrivacyRow = (TextView) bindings[3];
        this.mPrivacyRow.setTag(null);
        this.mPersonInfoRow = (TextView) bindings[4];
        this.mPersonInfoRow.setTag(null);
        this.mInfoShareRow = (TextView) bindings[5];
        this.mInfoShareRow.setTag(null);
        this.mAppPerRow = (TextView) bindings[6];
        this.mAppPerRow.setTag(null);
        this.mUserAgreeRow = (TextView) bindings[7];
        this.mUserAgreeRow.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so rows and toolbar are set even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the 6 mask in executeBindings and rebinds every row.
            mDirtyFlags = 4L;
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
        // Pending work inside the include is reported as pending here.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Announces the change with property id 2 before asking for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the include.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 1 is set only when the include reports every property changed (BR._all).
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
            // The bits are read and cleared together. A change made during this pass requests the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingViewModel viewModel = this.viewModel;
        // The commands are plain fields, so only a new view model or a full refresh re-reads them.
        if ((dirtyFlags & 6L) != 0) {
            // Without a view model every row gets a null command and the toolbar gets a null view
            // model.
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
            ViewClickAdapter.onClickCommand(mSystemPerRow, viewModel != null ? viewModel.systemPerCommand : null, false);
            ViewClickAdapter.onClickCommand(mPrivacyRow, viewModel != null ? viewModel.privacyCommand : null, false);
            ViewClickAdapter.onClickCommand(mPersonInfoRow, viewModel != null ? viewModel.personInfoCommand : null, false);
            ViewClickAdapter.onClickCommand(mInfoShareRow, viewModel != null ? viewModel.infoShareCommand : null, false);
            ViewClickAdapter.onClickCommand(mAppPerRow, viewModel != null ? viewModel.appPerCommand : null, false);
            ViewClickAdapter.onClickCommand(mUserAgreeRow, viewModel != null ? viewModel.userAgreeCommand : null, false);
        }
        // Always runs the include's own pending bindings, including those that bit 1 alone would
        // have caused.
        executeBindingsOn(toolbarInclude);
    }
}
