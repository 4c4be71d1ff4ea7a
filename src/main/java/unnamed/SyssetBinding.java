/*
 * Gives SyssetActivity typed access to activity_sysset's included toolbar binding, a version text
 * view and a text view used as a button, along with a bindable SyssetViewModel. Static helpers
 * inflate or bind that layout through the default data binding component, and a concrete subclass
 * implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.mine.sysset.SyssetViewModel;

/**
 * Screen type of SyssetActivity: cache size, version check and the filing-record row.
 */
public abstract class SyssetBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final TextView versionText;

    /**
     * This is typed as a TextView despite its name, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView icpButton;

    @Bindable
    protected SyssetViewModel viewModel;

    protected SyssetBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarInclude, TextView versionText, TextView icpButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.versionText = versionText;
        this.icpButton = icpButton;
    }

    public abstract void setViewModel(@Nullable SyssetViewModel viewModel);

    @NonNull
    public static SyssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sysset, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyssetBinding bind(@NonNull View view) {
        // The cast expects a view inflated from activity_sysset.
        return (SyssetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sysset);
    }
}
