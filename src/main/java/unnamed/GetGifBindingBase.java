/*
 * Abstract binding type for activity_getgif that exposes its change button, included toolbar
 * binding and video view as public fields and holds the GetGifViewModel. The static inflate and
 * bind methods go through ViewDataBinding with the default binding component and cast to this
 * type, so callers get the concrete binding made for that layout. setViewModel is left to that
 * subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.getgif.GetGifViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The views GetGifActivity reads from activity_getgif; ActivityGetgifBinding binds them.
 */
public abstract class GetGifBindingBase extends ViewDataBinding {

    @NonNull
    public final Button btnChange;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final VideoView vOrigin;

    @Bindable
    protected GetGifViewModel viewModel;

    /**
     * localFieldCount is the number of observed slots the subclass needs; the views arrive already
     * found.
     */
    protected GetGifBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnChange, IncludeToolbarBinding toolbarInclude, VideoView vOrigin) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.toolbarInclude = toolbarInclude;
        this.vOrigin = vOrigin;
    }

    public abstract void setViewModel(@Nullable GetGifViewModel viewModel);

    /**
     * Returns the viewModel field, null until something assigns it.
     */
    @Nullable
    public GetGifViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GetGifBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_getgif, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetGifBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetGifBindingBase bind(@NonNull View view) {
        return (GetGifBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_getgif);
    }
}
