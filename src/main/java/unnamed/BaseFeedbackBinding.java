package unnamed;

import android.view.View;

/**
 * The base ActivityFeedbackBinding extends; the screen knows it as FeedbackBinding.
 */
public abstract class BaseFeedbackBinding extends FeedbackBinding {

    protected BaseFeedbackBinding(Object bindingComponent, View root, int localFieldCount, IncludeToolbarBinding includeToolbar) {
        super(bindingComponent, root, localFieldCount, includeToolbar);
    }
}
