/*
 * Binds one thumbnail item to a VideoImageViewModel. The entity's time string goes to two
 * TextViews, its bitmap and image path go to two ImageViews, the selected flag shows or hides a
 * container, and the item click command goes to the root FrameLayout. mDirtyFlags bits mark what
 * changed: 1 for entity, 2 for selected, 4 for a replaced view model and 8 for a full rebind.
 * executeBindings reads and clears them and refreshes only the views whose mask holds a set bit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.bean.VideoImgBean;

/**
 * 绑定 VideoImgBean 实体、选中状态和点击命令的数据绑定类
 */
public class VideoImageItemBinding extends VideoImageItemBindingBase {

    // viewModel 变量在绑定中的 id
    private static final int VARIABLE_VIEWMODEL = 2;

    static {
        // With no includes and no id map, all six views are located by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VideoImageItemBinding(BindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoImageItemBinding(BindingComponent component, View root, Object[] objects) {
        // The 2 is the number of observed slots: 0 for entity and 1 for selected.
        super(component, root, 2);
        clickContainer = (FrameLayout) objects[0];
        // View的tag设置为null
        clickContainer.setTag(null);
        // View的tag设置为null
        timeText = (TextView) objects[1];
        timeText.setTag(null);
        thumbnailView = (ImageView) objects[2];
        thumbnailView.setTag(null);
        selectedContainer = (LinearLayout) objects[3];
        selectedContainer.setTag(null);
        secondaryTimeText = (TextView) objects[4];
        secondaryTimeText.setTag(null);
        coverImage = (ImageView) objects[5];
        coverImage.setTag(null);
        setRootTag(root);
        // Sets bit 8, so the first pass fills every view.
        invalidateAll();
    }

    private final FrameLayout clickContainer;
    private final TextView timeText;
    private final ImageView thumbnailView;
    private final LinearLayout selectedContainer;
    private final TextView secondaryTimeText;
    private final ImageView coverImage;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock lets a change during the pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoImageViewModel viewModel = this.viewModel;

        int selectvisibility = 0;
        BindingCommand clickCommand = null;
        String text = null;
        Bitmap bitmap = null;
        String secondaryText = null;

        String imagePath = null;
        // 0xf covers all four bits. The masks below are 0xd = 8|4|1 for the entity views, 0xc =
        // 8|4 for the click command and 0xe = 8|4|2 for selection.
        if ((0xfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<VideoImgBean> viewModelVideoImgBean = null;
                VideoImgBean customViewModelEntity = null;
                if (viewModel != null) {
                    // 实体类绑定
                    viewModelVideoImgBean = viewModel.entity;
                }
                // 注册对 entity 的监听
                updateRegistration(0, viewModelVideoImgBean);
                if (viewModelVideoImgBean != null) {
                    customViewModelEntity = viewModelVideoImgBean.get();
                }
                // With no entity, all four values stay null and both texts and both images are set
                // from null.
                if (customViewModelEntity != null) {
                    secondaryText = customViewModelEntity.getTime();
                    // Both TextViews show the same getTime() string.
                    text = secondaryText;
                    imagePath = customViewModelEntity.getImgPath();
                    bitmap = customViewModelEntity.getBitmap();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // itemClick is not observed, so a new command is picked up only when the view
                    // model is replaced or everything is invalidated.
                    clickCommand = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelSelect = null;
                Boolean customViewModelSelect = false;
                if (viewModel != null) {
                    viewModelSelect = viewModel.selected;
                }
                updateRegistration(1, viewModelSelect);

                if (viewModelSelect != null) {
                    customViewModelSelect = viewModelSelect.get();
                }
                // safeUnbox turns a null selected value into false, so the selected container is
                // GONE unless the field holds true.
                boolean selected = ViewDataBinding.safeUnbox(customViewModelSelect);
                if ((dirtyFlags & 0xeL) != 0) {

                    if (selected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                selectvisibility = selected ? View.VISIBLE : View.GONE;
            }
        }

        if ((0xcL & dirtyFlags) != 0) {

            // Rebinds the click command on the root container under bit 4 or bit 8.
            ViewClickAdapter.onClickCommand(clickContainer, clickCommand, false);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // TextView.setText(CharSequence) -->设置文字
            TextViewBindingAdapter.setText(timeText, text);
            //设置图片
            ImageBindingAdapters.setImgBitmap(thumbnailView, bitmap);
            // secondaryTimeText.setText(CharSequence) -->设置文字
            TextViewBindingAdapter.setText(secondaryTimeText, secondaryText);
            //设置图片
            ImageBindingAdapters.setImgUrl(coverImage, imagePath, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // selectedContainer.setVisibility(int) -->设置可见性
            this.selectedContainer.setVisibility(selectvisibility);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone, which every mask contains.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();

    }

    /**
     * Slot 0 is entity and slot 1 is selected, as registered in executeBindings; returning true
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelEntity((ObservableField<VideoImgBean>) object, fieldId);
            case 1:
                return this.onChangeViewModelSelect((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, sets bit 1.
     */
    private boolean onChangeViewModelEntity(ObservableField<VideoImgBean> mcustomViewModelEntity, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 2, which refreshes the selected container's visibility.
     */
    private boolean onChangeViewModelSelect(ObservableField<Boolean> mcustomViewModelSelect, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2L;
                }
                return true;
            default:
                return false;
        }
    }


    /**
     * Accepts only variable id 2; any other id returns false, and an object of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (VARIABLE_VIEWMODEL == variableId) {
            setViewModel((VideoImageViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 替换view中对应的variable的set方法
    @Override
    public void setViewModel(VideoImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 reruns every block, rereading the entity, the selection and the command and
            // moving both registrations to the new view model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(VARIABLE_VIEWMODEL);
        // Schedules the pass instead of running it, so repeated setter calls share one
        // executeBindings.
        super.requestRebind();
    }
}
