/*
 * Declares the data-binding type for the activity_addbgm layout. It exposes the bound views and
 * the toolbar include binding as public final fields, plus a protected view model that subclasses
 * assign through setViewModel. inflate and bind are the two ways to get an instance. Both use the
 * default binding component and the activity_addbgm layout id, and bind casts whatever binding is
 * returned for that view to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.handlevideo.addbgm.AddBgmViewModel;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding type of AddBgmActivity; for activity_addbgm the mapper builds AddBgmBindingImpl.
 */
public abstract class AbstractBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout confirmButton;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final LinearLayout selectAudioButton;

    @NonNull
    public final VideoView videoPlayer;

    /**
     * Read by subclasses when they rebind; setViewModel is the abstract hook through which a
     * caller assigns it.
     */
    protected AddBgmViewModel viewModel;

    protected AbstractBinding(Object bindingComponent, View root, int localFieldCount, ShadowLayout confirmButton,
            IncludeToolbarBinding toolbarInclude, SeekBar volumeSeekBar, LinearLayout selectAudioButton, VideoView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.toolbarInclude = toolbarInclude;
        this.volumeSeekBar = volumeSeekBar;
        this.selectAudioButton = selectAudioButton;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(@Nullable AddBgmViewModel viewModel);

    @NonNull
    public static AbstractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, as with
        // LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_addbgm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractBinding bind(@NonNull View view) {
        return (AbstractBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_addbgm);
    }
}
