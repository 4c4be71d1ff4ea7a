/*
 * Declares which views of the video compression screen code can reach and a slot for its view
 * model. The constructor only stores what the concrete binding passes in, and setViewModel is left
 * to that subclass. Both static factories go through the default binding component with
 * activity_compressvideo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.compressvideo.CompressVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of CompressVideoBinding, the binding of activity_compressvideo.
 */
public abstract class CompressVideoBindingBase extends ViewDataBinding {
    @NonNull
    public final ShadowLayout btnCompress;

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final VideoView videoPlayer;

    protected CompressVideoViewModel viewModel;

    protected CompressVideoBindingBase(Object bindingComponent, View root, int localFieldCount, ShadowLayout btnCompress,
            IncludeToolbarBinding includeToolbar, SeekBar seekBar, VideoView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.btnCompress = btnCompress;
        this.includeToolbar = includeToolbar;
        this.seekBar = seekBar;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(@Nullable CompressVideoViewModel viewModel);

    @NonNull
    public static CompressVideoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the view is added to root or root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_compressvideo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompressVideoBindingBase bind(@NonNull View view) {
        // The view must come from activity_compressvideo; the cast holds only when that layout's
        // binding extends this type.
        return (CompressVideoBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_compressvideo);
    }
}
