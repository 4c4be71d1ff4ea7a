/*
 * Declares the view fields and static factories for the activity_cutvideo layout: a shadow
 * container, a range seek bar, the included toolbar binding and a video player. The concrete
 * subclass supplies setViewModel. Callers either inflate the layout through this class or attach a
 * binding to a view that is already inflated.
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
import com.dorvimex.editvideo.ui.handlevideo.cutvideo.CutVideoViewModel;
import com.dorvimex.editvideo.view.DoubleSeekBar;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding type of CutVideoActivity; for activity_cutvideo the mapper builds CutVideoBinding.
 */
public abstract class CutVideoBindingBase extends ViewDataBinding {
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final DoubleSeekBar rangeSeekBar;

    @NonNull
    public final IncludeToolbarBinding toolbarBinding;

    @NonNull
    public final VideoView videoView;

    protected CutVideoViewModel viewModel;

    /**
     * localFieldCount is the number of observables the concrete subclass registers for change
     * tracking. The four views come already resolved from the layout.
     */
    protected CutVideoBindingBase(Object bindingComponent, View root, int localFieldCount, ShadowLayout shadowLayout,
            DoubleSeekBar rangeSeekBar, IncludeToolbarBinding toolbarBinding, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.rangeSeekBar = rangeSeekBar;
        this.toolbarBinding = toolbarBinding;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable CutVideoViewModel viewModel);

    @NonNull
    public static CutVideoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. Root may be null when the
        // binding is not attached to anything.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cutvideo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutVideoBindingBase bind(@NonNull View view) {
        return (CutVideoBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cutvideo);
    }
}
