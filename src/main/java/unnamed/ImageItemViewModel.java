/*
 * Cell view model that wraps one ImageBean in an observable field for the layout and, through the
 * parent ProductImgViewModel it holds, opens ImageViewerActivity when tapped.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.ImageBean;
import com.dorvimex.editvideo.ui.common.imageviewer.ImageViewerActivity;
import com.dorvimex.editvideo.ui.product.productimg.ProductImgViewModel;

/**
 * One cell of the image works grid; a tap opens the image.
 */
public class ImageItemViewModel extends ViewModelHolder<ProductImgViewModel> {
    public ObservableField<ImageBean> bean = new ObservableField<>();
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The bean is read at tap time, so the viewer gets the field's value at that moment as
            // path and title extras.
            bundle.putString("path", bean.get().getPath());
            bundle.putString("title", bean.get().getTitle());
            viewModel.startActivity(ImageViewerActivity.class, bundle);
        }
    });

    public ImageItemViewModel(ProductImgViewModel viewModel, ImageBean bean) {
        super(viewModel);
        this.bean.set(bean);
    }
}
