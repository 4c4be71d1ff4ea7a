/*
 * Gives SettingActivity typed access to activity_setting's included toolbar binding and a bindable
 * SettingViewModel. The static inflate and bind helpers create the binding through the default
 * data binding component, and a concrete subclass implements setViewModel.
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
import com.dorvimex.editvideo.ui.settings.setting.SettingViewModel;

/**
 * Screen type of SettingActivity: the privacy settings page, a list of rows that each open a page.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @Bindable
    protected SettingViewModel viewModel;

    protected SettingActivityBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters. A null root gives neither.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View view) {
        // The cast expects a view inflated from activity_setting.
        return (SettingActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
