/*
 * Declares the binding type of the app permission page. It holds the toolbar include and the view
 * model. Its static inflate and bind create or look up the concrete binding for activity_appper
 * through the default binding component.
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
import com.dorvimex.editvideo.ui.settings.appper.AppPerViewModel;

/**
 * Screen type of AppPerActivity: the app permission page, whose only bound view is the toolbar.
 */
public abstract class AppPerBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    /**
     * The layout's viewModel variable, set by subclasses through setViewModel.
     */
    @Bindable
    protected AppPerViewModel viewModel;

    protected AppPerBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable AppPerViewModel viewModel);

    @NonNull
    public static AppPerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_appper; attachToRoot decides whether the view joins root or root only
        // gives layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_appper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppPerBinding bind(@NonNull View view) {
        // The view must come from activity_appper, or the cast fails.
        return (AppPerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_appper);
    }
}
