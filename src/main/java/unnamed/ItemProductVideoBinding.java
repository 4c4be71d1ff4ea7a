package unnamed;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.bean.VideoBean;

/**
 * One row of the video works list: thumbnail, title and size; a tap runs itemClick. Dirty bits:
 * 0x1 viewModel.videoRef changed, 0x2 a new view model, 0x4 a full refresh.
 */
public class ItemProductVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout boundView0;
    private final ImageView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    // variables
    protected VideoItemViewModel viewModel;
    // the has-pending-binding flag
    private long mDirtyFlags = -1L;

    public ItemProductVideoBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductVideoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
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
            setViewModel((VideoItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.videoRef.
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
        ObservableField<VideoBean> viewModelVideoRef = null;
        VideoBean viewModelVideoRefGet = null;
        Bitmap viewModelVideoRefThumb = null;
        String viewModelVideoRefTitle = null;
        String viewModelVideoRefSizeStr = null;
        BindingCommand viewModelItemClick = null;
        VideoItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.videoRef
                viewModelVideoRef = viewModel.videoRef;
            }
            updateRegistration(0, viewModelVideoRef);
            if (viewModelVideoRef != null) {
                viewModelVideoRefGet = viewModelVideoRef.get();
            }
            if (viewModelVideoRefGet != null) {
                viewModelVideoRefThumb = viewModelVideoRefGet.getThumb();
                viewModelVideoRefTitle = viewModelVideoRefGet.getTitle();
                viewModelVideoRefSizeStr = viewModelVideoRefGet.getSizeStr();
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
            ImageBindingAdapters.setImgBitmap(this.boundView1, viewModelVideoRefThumb);
            TextViewBindingAdapter.setText(this.boundView2, viewModelVideoRefTitle);
            TextViewBindingAdapter.setText(this.boundView3, viewModelVideoRefSizeStr);
        }
    }
}
