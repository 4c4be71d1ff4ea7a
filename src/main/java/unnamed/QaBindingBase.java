/*
 * Holds the help page's binding: the included toolbar's own binding and a bindable QaViewModel,
 * whose setter a concrete subclass supplies.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.ui.mine.qa.QaViewModel;

/**
 * Base of QaBinding: the help page, whose only bound view is the toolbar.
 */
public abstract class QaBindingBase extends ViewDataBinding {

    /**
     * This is the include's binding, so the toolbar's views are reached through includeView rather
     * than directly.
     */
    @NonNull
    public final IncludeToolbarBinding includeView;

    @Bindable
    protected QaViewModel mViewModel;

    protected QaBindingBase(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeView) {
        super(bindingComponent, root, localFieldCount);
        this.includeView = includeView;
    }

    public abstract void setViewModel(@Nullable QaViewModel viewModel);
}
