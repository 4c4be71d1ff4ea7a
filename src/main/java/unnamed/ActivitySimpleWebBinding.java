/*
 * Declares the abstract binding type for activity_simpleweb. It exposes the toolbar include, the
 * progress bar and the web view as final fields, plus a bindable viewModel that subclasses set
 * through setViewModel. inflate and bind both resolve the concrete binding for the layout through
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.common.simpleweb.SimpleWebViewModel;

/**
 * Screen type of SimpleWebActivity: a web page under the toolbar, with a progress bar while it
 * loads.
 */
public abstract class ActivitySimpleWebBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @Bindable
    protected SimpleWebViewModel viewModel;

    /**
     * LocalFieldCount is passed through to ViewDataBinding and sets how many observed sources the
     * subclass can register.
     */
    protected ActivitySimpleWebBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding toolbarInclude, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SimpleWebViewModel viewModel);

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_simpleweb and returns the binding created for it, attached to
        // root only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_simpleweb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleWebBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_simpleweb. The cast assumes that is the
        // layout it came from.
        return (ActivitySimpleWebBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_simpleweb);
    }
}
