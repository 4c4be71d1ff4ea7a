/*
 * Abstract binding for the player screen, exposing the included toolbar binding and the VideoView
 * as final fields; the static inflate and bind helpers build it against activity_videoplayer with
 * the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.common.videoplayer.VideoPlayerViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * activity_videoplayer: the toolbar and the player; VideoPlayerBinding binds it.
 */
public abstract class VideoPlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarBinding;

    @NonNull
    public final VideoView videoView;

    @Bindable
    protected VideoPlayerViewModel viewModel;

    /**
     * A subclass passes in the toolbar binding and VideoView it resolved from the layout; both are
     * stored once and never reassigned.
     */
    protected VideoPlayerBindingBase(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarBinding, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable VideoPlayerViewModel viewModel);

    @NonNull
    public static VideoPlayerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of inflateInternal is inferred as this type, so the new view tree
        // comes back already typed as this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_videoplayer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPlayerBindingBase bind(@NonNull View view) {
        // Binds a view tree that was already inflated from activity_videoplayer, using the default
        // binding component.
        return (VideoPlayerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_videoplayer);
    }
}
