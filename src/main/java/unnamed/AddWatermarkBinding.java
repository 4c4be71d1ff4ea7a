/*
 * Declares which views of the add-watermark screen code can reach and a slot for its view model.
 * The constructor only stores what a concrete subclass passes in, and setViewModel is left to that
 * subclass. Both static factories go through the default binding component with
 * activity_addwatermark.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.addwatermark.AddWatermarkViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding type of AddWatermarkActivity; for activity_addwatermark the mapper builds
 * ActivityAddwatermarkBinding.
 */
public abstract class AddWatermarkBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final ImageView watermarkImage;

    @NonNull
    public final ShadowLayout confirmButton;

    protected AddWatermarkViewModel viewModel;

    protected AddWatermarkBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeToolbar,
            VideoView videoPlayer, ImageView watermarkImage, ShadowLayout confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.videoPlayer = videoPlayer;
        this.watermarkImage = watermarkImage;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable AddWatermarkViewModel viewModel);

    @NonNull
    public static AddWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding built for it; attachToRoot
        // decides whether the view is added to root or root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_addwatermark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddWatermarkBinding bind(@NonNull View view) {
        // The view must come from activity_addwatermark; the cast succeeds only when the binding
        // made for that layout is of this type.
        return (AddWatermarkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_addwatermark);
    }
}
