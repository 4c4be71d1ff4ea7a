/*
 * Abstract data binding for one thumbnail frame item; a subclass implements setViewModel to hand
 * the model to the layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VideoImageItemBinding: one frame of the trim screen's thumbnail strip.
 */
public abstract class VideoImageItemBindingBase extends ViewDataBinding {

    @Bindable
    protected VideoImageViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected VideoImageItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable VideoImageViewModel viewModel);
}
