/*
 * Abstract data-binding base for the activity_getaudio layout. It holds the shadow layout, the
 * included toolbar binding, the video view and a bindable GetAudioViewModel whose setter is left
 * to a subclass. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a binding component pass DataBindingUtil's
 * default component.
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

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.getaudio.GetAudioViewModel;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class GetAudioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final VideoView videoView;

    @Bindable
    protected GetAudioViewModel viewModel;

    /**
     * The view references arrive already resolved by the subclass's binding map; localFieldCount
     * is how many observable fields the subclass tracks.
     */
    protected GetAudioFragmentBinding(Object bindingComponent, View view, int localFieldCount, ShadowLayout shadowLayout, IncludeToolbarBinding toolbarInclude, VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.toolbarInclude = toolbarInclude;
        this.videoView = videoView;
    }

    /**
     * The subclass stores the view model in the protected field and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable GetAudioViewModel viewModel);

    @Nullable
    public GetAudioViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static GetAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GetAudioFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GetAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_getaudio and returns the binding class mapped to that layout id; with
        // attachToRoot false the root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_getaudio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static GetAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_getaudio, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static GetAudioFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_getaudio layout for the cast to this type to
        // succeed.
        return (GetAudioFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_getaudio);
    }
}
