package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.bean.ImageBean;

/**
 * One cell of the image works grid: the image, title and size; a tap runs itemClick. Dirty bits:
 * 0x1 viewModel.bean changed, 0x2 a new view model, 0x4 a full refresh.
 */
public class ItemProductImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final ImageView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    // variables
    protected ImageItemViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public ItemProductImgBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductImgBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ImageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ImageItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.bean.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        ObservableField<ImageBean> viewModelBean = null;
        ImageBean viewModelBeanGet = null;
        String viewModelBeanPath = null;
        String viewModelBeanTitle = null;
        String viewModelBeanSizeStr = null;
        BindingCommand viewModelItemClick = null;
        ImageItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.bean
                viewModelBean = viewModel.bean;
            }
            updateRegistration(0, viewModelBean);
            if (viewModelBean != null) {
                viewModelBeanGet = viewModelBean.get();
            }
            if (viewModelBeanGet != null) {
                viewModelBeanPath = viewModelBeanGet.getPath();
                viewModelBeanTitle = viewModelBeanGet.getTitle();
                viewModelBeanSizeStr = viewModelBeanGet.getSizeStr();
            }
            // The command is a plain field: it only changes with the view model.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelItemClick = viewModel.itemClick;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(this.boundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.setImgUrl(this.boundView1, viewModelBeanPath, 0);
            TextViewBindingAdapter.setText(this.boundView2, viewModelBeanTitle);
            TextViewBindingAdapter.setText(this.boundView3, viewModelBeanSizeStr);
        }
    }
}
