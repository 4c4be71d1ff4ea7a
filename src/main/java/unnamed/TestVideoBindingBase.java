/*
 * Declares the trim screen's bound views along with a bindable TestVideoViewModel, which is set
 * through a subclass's setViewModel. The views are a ShadowLayout clip button, a DoubleSeekBar,
 * the included toolbar binding, a ThumbnailView, a thumbnail RecyclerView and a video player. It
 * has no static inflate or bind helpers, so every instance comes from a concrete subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.ui.testvideo.TestVideoViewModel;
import com.dorvimex.editvideo.view.DoubleSeekBar;
import com.dorvimex.editvideo.view.ThumbnailView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of TestVideoBinding: the trim screen's player, range bar, thumbnail strip and clip button.
 */
public abstract class TestVideoBindingBase extends ViewDataBinding {

    @NonNull
    public final ShadowLayout clipButton;

    @NonNull
    public final DoubleSeekBar doubleSeekBar;

    @NonNull
    public final IncludeToolbarBinding includeView;

    @NonNull
    public final ThumbnailView thumbnailView;

    @NonNull
    public final RecyclerView thumbRecyclerView;

    @NonNull
    public final VideoView videoPlayer;

    /**
     * Because the field is bindable, a change notified under its id makes the binding expressions
     * that use it run again.
     */
    @Bindable
    protected TestVideoViewModel mViewModel;

    protected TestVideoBindingBase(Object bindingComponent, View root, int localFieldCount, ShadowLayout clipButton, DoubleSeekBar doubleSeekBar, IncludeToolbarBinding includeView, ThumbnailView thumbnailView, RecyclerView thumbRecyclerView, VideoView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.clipButton = clipButton;
        this.doubleSeekBar = doubleSeekBar;
        this.includeView = includeView;
        this.thumbnailView = thumbnailView;
        this.thumbRecyclerView = thumbRecyclerView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(@Nullable TestVideoViewModel viewModel);
}
