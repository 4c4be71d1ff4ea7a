/*
 * Holds a BaseViewModel subtype in a protected field for subclasses to use.
 */
package unnamed;

import com.dorvimex.mvvm.base.BaseViewModel;

/**
 * mvvm ViewModel Holder
 */
public class ViewModelHolder<VM extends BaseViewModel> {
    protected VM viewModel;

    public ViewModelHolder(VM viewModel) {
        this.viewModel = viewModel;
    }
}
