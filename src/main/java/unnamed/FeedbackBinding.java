/*
 * Declares the binding type for the activity_feedback layout. It exposes the included toolbar
 * binding and holds a FeedbackViewModel, which the concrete subclass sets. The static inflate and
 * bind methods both use the default binding component and the same layout id.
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
import com.dorvimex.editvideo.ui.mine.feedback.FeedbackViewModel;

/**
 * Screen type of FeedbackActivity: the feedback form under the toolbar.
 */
public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * localFieldCount is how many observables the concrete subclass tracks. includeToolbar is the
     * binding of the included toolbar layout.
     */
    protected FeedbackBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from activity_feedback and casts
        // it to this type.
        return (FeedbackBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
    }
}
