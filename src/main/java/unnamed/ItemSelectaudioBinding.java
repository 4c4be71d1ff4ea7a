package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.bean.AudioBean;

/**
 * Binding of item_selectaudio: slot 0 the row (a click runs itemClick), 1 to 3 the title, length
 * and size, 4 the selection mark. Dirty bits: 1 audioBean, 2 selected, 4 a new view model, 8 a
 * full refresh.
 */
public class ItemSelectaudioBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RadioButton mboundView4;

    protected SelectAudioItemViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ItemSelectaudioBinding(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemSelectaudioBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 audioBean, 1 selected.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SelectAudioItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SelectAudioItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Local field n sets dirty bit 1 << n.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectAudioItemViewModel viewModel = this.viewModel;
        AudioBean audioBean = null;
        boolean selected = false;
        BindingCommand itemClick = null;
        if ((dirtyFlags & 0xDL) != 0) {
            ObservableField<AudioBean> field = viewModel != null ? viewModel.audioBean : null;
            updateRegistration(0, field);
            if (field != null) {
                audioBean = field.get();
            }
        }
        if ((dirtyFlags & 0xEL) != 0) {
            ObservableBoolean field = viewModel != null ? viewModel.selected : null;
            updateRegistration(1, field);
            if (field != null) {
                selected = field.get();
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {
            if (viewModel != null) {
                itemClick = viewModel.itemClick;
            }
            ViewBindingAdapter.onClickCommand(mboundView0, itemClick, false);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(mboundView1, audioBean != null ? audioBean.getTitle() : null);
            TextViewBindingAdapter.setText(mboundView2, audioBean != null ? audioBean.getDurationStr() : null);
            TextViewBindingAdapter.setText(mboundView3, audioBean != null ? audioBean.getSizeStr() : null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            mboundView4.setChecked(selected);
        }
    }
}
