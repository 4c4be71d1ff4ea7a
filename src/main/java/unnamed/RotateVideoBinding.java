/*
 * Exposes the rotate-video screen's views as final fields: four radio buttons, a RadioGroup, a
 * confirm button, the included toolbar binding and a video player, along with a bindable
 * RotateVideoViewModel. Instances come from the static inflate or bind helpers, which go through
 * the default data binding component. The concrete subclass implements setViewModel and decides
 * how the model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.rotatevideo.RotateVideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The views RotateVideoActivity reads from activity_rotatevideo; ActivityRotatevideoBinding binds
 * them.
 */
public abstract class RotateVideoBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton clockwiseFlipRadio;

    @NonNull
    public final RadioButton clockwiseRadio;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RadioButton counterClockwiseFlipRadio;

    @NonNull
    public final RadioButton counterClockwiseRadio;

    @NonNull
    public final RadioGroup rotateGroup;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final VideoView videoPlayer;

    @Bindable
    protected RotateVideoViewModel viewModel;

    protected RotateVideoBinding(Object bindingComponent, View root, int localFieldCount, RadioButton clockwiseFlipRadio, RadioButton clockwiseRadio, Button confirmButton, RadioButton counterClockwiseFlipRadio, RadioButton counterClockwiseRadio, RadioGroup rotateGroup, IncludeToolbarBinding toolbarInclude, VideoView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.clockwiseFlipRadio = clockwiseFlipRadio;
        this.clockwiseRadio = clockwiseRadio;
        this.confirmButton = confirmButton;
        this.counterClockwiseFlipRadio = counterClockwiseFlipRadio;
        this.counterClockwiseRadio = counterClockwiseRadio;
        this.rotateGroup = rotateGroup;
        this.toolbarInclude = toolbarInclude;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(@Nullable RotateVideoViewModel viewModel);

    @Nullable
    public RotateVideoViewModel getViewModel() {
        // Reads the bindable field as it is stored, so the result is null whenever no model has
        // been assigned to it.
        return viewModel;
    }

    @NonNull
    public static RotateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rotatevideo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RotateVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout attributes on the root view that need a parent's layout
        // parameters are ignored. This fits use as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RotateVideoBinding bind(@NonNull View view) {
        // The cast holds only for a view whose layout is activity_rotatevideo.
        return (RotateVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_rotatevideo);
    }
}
