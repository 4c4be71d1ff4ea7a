package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

/**
 * The title bar every titled screen includes. A parent binding hands it its view model's toolbarViewModel
 * (variable toolbarViewModel, id 1).
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {

    @Bindable
    protected ToolbarViewModel toolbarViewModel;

    protected IncludeToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);
}
