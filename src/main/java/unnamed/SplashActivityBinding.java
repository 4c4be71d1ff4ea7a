/*
 * Exposes activity_splash's splash image view and privacy text view, along with a bindable
 * SplashViewModel, for SplashActivity. Static helpers inflate or bind the layout through the
 * default data binding component, and a concrete subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.start.splash.SplashViewModel;

/**
 * Screen type of SplashActivity: the full-screen splash image in a FrameLayout and the privacy
 * prompt over it.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView splashView;

    @NonNull
    public final TextView privacyText;

    @Bindable
    protected SplashViewModel viewModel;

    protected SplashActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView splashView, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.splashView = splashView;
        this.privacyText = privacyText;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller must add the returned root view itself, for example
        // through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        // The cast expects a view inflated from activity_splash; a view from another layout does
        // not give this type.
        return (SplashActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
