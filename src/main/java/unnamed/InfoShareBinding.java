/*
 * Declares the typed binding for the activity_infoshare layout: the included toolbar binding and a
 * bindable InfoShareViewModel, with static inflate and bind entry points that both go through the
 * default binding component. A concrete subclass supplies setViewModel.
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
import com.dorvimex.editvideo.ui.settings.infoshare.InfoShareViewModel;

/**
 * Screen type of InfoShareActivity: the third-party sharing list, whose only bound view is the toolbar.
 */
public abstract class InfoShareBinding extends ViewDataBinding {

    /**
     * Binding of the included title bar, handed in by the constructor and annotated non-null, so
     * callers reach it without a check.
     */
    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @Bindable
    protected InfoShareViewModel viewModel;

    protected InfoShareBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable InfoShareViewModel viewModel);

    @NonNull
    public static InfoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_infoshare and returns its binding, typed here as InfoShareBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_infoshare, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoShareBinding bind(@NonNull View view) {
        // For a view already inflated from activity_infoshare; the cast relies on that layout.
        return (InfoShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_infoshare);
    }
}
