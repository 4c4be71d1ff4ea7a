package unnamed;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.VideoImgBean;
import com.dorvimex.editvideo.ui.testvideo.TestVideoViewModel;

/**
 * One frame in the trim screen's thumbnail strip. Tapping it makes it the only selected frame.
 */
public class VideoImageViewModel extends ViewModelHolder<TestVideoViewModel> {
    public ObservableField<VideoImgBean> entity = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.selectItem(VideoImageViewModel.this);
        }
    });

    public VideoImageViewModel(TestVideoViewModel viewModel, VideoImgBean entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
