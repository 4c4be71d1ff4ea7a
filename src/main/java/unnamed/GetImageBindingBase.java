/*
 * Abstract binding type for activity_getimage: it exposes the change button, toolbar binding, the
 * two radio buttons that choose between splitting by seconds or by frame count, and the video
 * view, and holds the GetImageViewModel. Inflating or binding goes through ViewDataBinding with
 * the default component and is cast to this type, so the layout's concrete subclass comes back.
 * That subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.getimage.GetImageViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The views GetImageActivity reads from activity_getimage; GetImageBinding binds them.
 */
public abstract class GetImageBindingBase extends ViewDataBinding {

    @NonNull
    public final ShadowLayout btnChange;

    @NonNull
    public final IncludeToolbarBinding toolbarBinding;

    @NonNull
    public final RadioButton btnBySeconds;

    @NonNull
    public final RadioButton btnByFrameCount;

    @NonNull
    public final VideoView vOrigin;

    @Bindable
    protected GetImageViewModel viewModel;

    /**
     * The subclass passes its own observed slot count and the views it has already located.
     */
    protected GetImageBindingBase(Object bindingComponent, View root, int localFieldCount, ShadowLayout btnChange, IncludeToolbarBinding toolbarBinding, RadioButton btnBySeconds, RadioButton btnByFrameCount, VideoView vOrigin) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.toolbarBinding = toolbarBinding;
        this.btnBySeconds = btnBySeconds;
        this.btnByFrameCount = btnByFrameCount;
        this.vOrigin = vOrigin;
    }

    public abstract void setViewModel(@Nullable GetImageViewModel viewModel);

    /**
     * Gives back the viewModel field, which stays null until it is assigned.
     */
    @Nullable
    public GetImageViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GetImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_getimage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetImageBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetImageBindingBase bind(@NonNull View view) {
        return (GetImageBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_getimage);
    }
}
