/*
 * Abstract data-binding base for the activity_personinfo layout. It holds only the included
 * toolbar binding and a bindable PersonInfoViewModel whose setter is left to a subclass. The
 * static inflate and bind overloads resolve the binding through ViewDataBinding with that layout
 * id. The overloads without a component use DataBindingUtil's default component.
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
import com.dorvimex.editvideo.ui.settings.personinfo.PersonInfoViewModel;

public abstract class PersonInfoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @Bindable
    protected PersonInfoViewModel viewModel;

    /**
     * The toolbar binding comes from the subclass's binding map; localFieldCount is how many
     * observable fields the subclass tracks.
     */
    protected PersonInfoFragmentBinding(Object bindingComponent, View view, int localFieldCount, IncludeToolbarBinding toolbarInclude) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * The subclass stores the view model in the protected field and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PersonInfoViewModel viewModel);

    @Nullable
    public PersonInfoViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static PersonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_personinfo; with attachToRoot false the root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static PersonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personinfo, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static PersonInfoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_personinfo layout for the cast to this type to
        // succeed.
        return (PersonInfoFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_personinfo);
    }

}
