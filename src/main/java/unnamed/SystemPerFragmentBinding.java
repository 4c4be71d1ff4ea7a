/*
 * Abstract data-binding base for the activity_systemper layout. It holds the top and bottom
 * LinearLayouts, the included toolbar binding and a bindable SystemPerViewModel whose setter is
 * left to a subclass. The static inflate and bind methods create the binding through
 * ViewDataBinding with that layout id. The overloads without a binding component pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.settings.systemper.SystemPerViewModel;

public abstract class SystemPerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @Bindable
    protected SystemPerViewModel viewModel;

    /**
     * The two layouts and the toolbar binding come from the subclass's binding map;
     * localFieldCount is how many observable fields the subclass tracks.
     */
    protected SystemPerFragmentBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout layoutTop, LinearLayout layoutBottom, IncludeToolbarBinding toolbarInclude) {
        super(bindingComponent, view, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * The subclass stores the view model in the protected field and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SystemPerViewModel viewModel);

    @Nullable
    public SystemPerViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static SystemPerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemPerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemPerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemPerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_systemper and returns the binding mapped to that layout id; with
        // attachToRoot false the root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_systemper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SystemPerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_systemper, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SystemPerFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_systemper layout for the cast to this type to
        // succeed.
        return (SystemPerFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_systemper);
    }

}
