/*
 * Exposes the scale-video screen's views as final fields: a confirm button, the included toolbar
 * binding, a video player and a text view for the video size, along with a bindable
 * ScaleVideoViewModel. The static inflate and bind helpers create instances through the default
 * data binding component, and the concrete subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.scalevideo.ScaleVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The views ScaleVideoActivity reads from activity_scalevideo; ActivityScalevideoBinding binds
 * them.
 */
public abstract class ScaleVideoBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final TextView videoSizeText;

    @Bindable
    protected ScaleVideoViewModel viewModel;

    protected ScaleVideoBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, IncludeToolbarBinding toolbarInclude, VideoView videoPlayer, TextView videoSizeText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.toolbarInclude = toolbarInclude;
        this.videoPlayer = videoPlayer;
        this.videoSizeText = videoSizeText;
    }

    public abstract void setViewModel(@Nullable ScaleVideoViewModel viewModel);

    @Nullable
    public ScaleVideoViewModel getViewModel() {
        // Reads the bindable field as it is stored, so the result is null whenever no model has
        // been assigned to it.
        return viewModel;
    }

    @NonNull
    public static ScaleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; it then gives no layout parameters and nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scalevideo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScaleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as when the result is set as an
        // activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaleVideoBinding bind(@NonNull View view) {
        // The cast expects a view inflated from activity_scalevideo.
        return (ScaleVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scalevideo);
    }
}
