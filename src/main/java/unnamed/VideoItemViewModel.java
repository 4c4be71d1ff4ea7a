/*
 * Row model for the video works list: it holds one VideoBean and, on click, asks the parent
 * ProductVideoViewModel to open VideoPlayerActivity with the bean's path and title in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.VideoBean;
import com.dorvimex.editvideo.ui.common.videoplayer.VideoPlayerActivity;
import com.dorvimex.editvideo.ui.product.productvideo.ProductVideoViewModel;

/**
 * One row of the video works list; a tap plays the video.
 */
public class VideoItemViewModel extends ViewModelHolder<ProductVideoViewModel> {
    public ObservableField<VideoBean> videoRef = new ObservableField<>();
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // videoRef is filled in the constructor, so get() yields that bean unless it was
            // replaced since.
            bundle.putString("path", videoRef.get().getPath());
            bundle.putString("title", videoRef.get().getTitle());
            // Navigation goes through the parent model inherited from ViewModelHolder, so this row
            // needs no Context of its own.
            viewModel.startActivity(VideoPlayerActivity.class, bundle);
        }
    });

    public VideoItemViewModel(ProductVideoViewModel viewModel, VideoBean bean) {
        super(viewModel);
        videoRef.set(bean);
    }
}
