/*
 * Abstract binding type for activity_guide that exposes the GuideBanner as a public field and
 * holds the GuideViewModel, leaving setViewModel to the concrete subclass. inflate and bind use
 * ViewDataBinding with the default binding component and cast the result to this type.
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
import com.dorvimex.editvideo.ui.start.guide.GuideViewModel;
import com.dorvimex.editvideo.view.GuideBanner;

/**
 * Screen type of GuideActivity: the guide pages and the button that enters the app.
 */
public abstract class GuideActivityBinding extends ViewDataBinding {

    @NonNull
    public final GuideBanner banner;

    @Bindable
    protected GuideViewModel viewModel;

    protected GuideActivityBinding(Object bindingComponent, View root, int localFieldCount, GuideBanner banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    public abstract void setViewModel(@Nullable GuideViewModel viewModel);

    /**
     * root and attachToRoot go straight through, so passing a parent with false only borrows its
     * layout params.
     */
    @NonNull
    public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_guide layout.
     */
    @NonNull
    public static GuideActivityBinding bind(@NonNull View view) {
        return (GuideActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide);
    }
}
