/*
 * Shows on the system permission screen whether the camera and storage permissions are granted,
 * from two observed Boolean fields of SystemPerViewModel, and drives the included toolbar as a
 * child binding. Each field and the view model own a dirty bit. executeBindings takes and clears
 * the bits and reruns only the blocks whose mask overlaps them, then runs the toolbar's pending
 * bindings. stateText turns each field into one of two fixed labels.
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
import androidx.lifecycle.LifecycleOwner;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.settings.systemper.SystemPerViewModel;

/**
 * Binds SystemPerViewModel to activity_systemper: each permission row shows whether it is granted.
 * Dirty bits: 1 a change inside the toolbar, 2 camera permission, 4 storage permission, 8 a new
 * view model, 16 a full refresh.
 */
public class ActivitySystemperBinding extends SystemPerFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the toolbar include; layout_top and layout_bottom have ids only and take slots
        // 2 and 4, so the two state texts fill slots 3 and 5.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.layout_bottom, 4);
    }

    private final LinearLayout mRootLayout;
    private final TextView mCameraState;
    private final TextView mStorageState;
    private long mDirtyFlags = -1L;

    public ActivitySystemperBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySystemperBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed fields: 0 the toolbar include, 1 cameraPermission, 2 storagePermission.
        super(bindingComponent, root, 3, (LinearLayout) bindings[2], (LinearLayout) bindings[4], (IncludeToolbarBinding) bindings[1]);
        // Makes the toolbar's binding a child of this one, so its rebinds are run through this
        // binding's pass.
        setContainedBinding(toolbarInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCameraState = (TextView) bindings[3];
        this.mCameraState.setTag(null);
        this.mStorageState = (TextView) bindings[5];
        this.mStorageState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in the masks 24, 26 and 28, so a full refresh reruns every block; the
            // toolbar's binding is invalidated as well.
            mDirtyFlags = 16L;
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
        // The toolbar's pending work counts here because executeBindingsOn below runs it.
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SystemPerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SystemPerViewModel viewModel) {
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
        // The toolbar's binding shares the owner, so what it observes follows this screen.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field n owns dirty bit 1 << n; each reports its new value as field id 0.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SystemPerViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 24L) != 0) {
            toolbarInclude.setToolbarViewModel(viewModel != null ? viewModel.toolbarViewModel : null);
        }
        if ((dirtyFlags & 26L) != 0) {
            ObservableField<Boolean> field = viewModel != null ? viewModel.cameraPermission : null;
            // Slot 1 listens to cameraPermission; its change sets bit 2, and 2 & 26 is 2 while 2 &
            // 28 is 0, so only the camera text is redone.
            updateRegistration(1, field);
            TextViewBindingAdapter.setText(mCameraState, stateText(field));
        }
        if ((dirtyFlags & 28L) != 0) {
            ObservableField<Boolean> field = viewModel != null ? viewModel.storagePermission : null;
            // Slot 2 owns bit 4. Example: the storage permission changes and the flags become 4; 4
            // & 28 is 4 and this block runs, while 4 & 24 and 4 & 26 are 0.
            updateRegistration(2, field);
            TextViewBindingAdapter.setText(mStorageState, stateText(field));
        }
        executeBindingsOn(toolbarInclude);
    }

    private static String stateText(ObservableField<Boolean> granted) {
        // A null field, a null value or false unboxes to false and picks the second label; only
        // true picks the first.
        return ViewDataBinding.safeUnbox(granted != null ? granted.get() : null) ? "已开启" : "去设置";
    }
}
