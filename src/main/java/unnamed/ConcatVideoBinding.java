/*
 * Declares which views of the video joining screen code can reach, including two separate video
 * players, and a slot for its view model. The constructor only stores what a concrete subclass
 * passes in, and setViewModel is left to it. The static inflate and bind go through the default
 * binding component with activity_concatvideo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.concatvideo.ConcatVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding type of ConcatVideoActivity; for activity_concatvideo the mapper builds
 * ActivityConcatvideoBinding.
 */
public abstract class ConcatVideoBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final VideoView concatVideoPlayer;

    @NonNull
    public final ShadowLayout btnSelectVideo;

    @NonNull
    public final ShadowLayout btnConcat;

    protected ConcatVideoViewModel viewModel;

    protected ConcatVideoBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeToolbar,
            VideoView videoPlayer, VideoView concatVideoPlayer, ShadowLayout btnSelectVideo, ShadowLayout btnConcat) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.videoPlayer = videoPlayer;
        this.concatVideoPlayer = concatVideoPlayer;
        this.btnSelectVideo = btnSelectVideo;
        this.btnConcat = btnConcat;
    }

    public abstract void setViewModel(@Nullable ConcatVideoViewModel viewModel);

    @NonNull
    public static ConcatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the view joins root or root only gives layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_concatvideo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConcatVideoBinding bind(@NonNull View view) {
        // The view must come from activity_concatvideo; the cast holds only when that layout's
        // binding extends this type.
        return (ConcatVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_concatvideo);
    }
}
