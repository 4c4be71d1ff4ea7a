/*
 * Declares typed access to the image-grid layout: its RecyclerView and a bindable
 * ProductImgViewModel. Static helpers inflate or bind that layout through the default data binding
 * component, and a concrete subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.product.productimg.ProductImgViewModel;

/**
 * fragment_product_img: the image grid; ProductImgBinding binds it.
 */
public abstract class ProductImgBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ProductImgViewModel viewModel;

    protected ProductImgBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ProductImgViewModel viewModel);

    @NonNull
    public static ProductImgBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_product_img. With attachToRoot true the new views are added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductImgBindingBase bind(@NonNull View view) {
        // The cast expects a view whose layout is fragment_product_img.
        return (ProductImgBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_product_img);
    }
}
