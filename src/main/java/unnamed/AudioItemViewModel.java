/*
 * One row of the audio works list, holding its AudioBean. A tap opens the audio player through the
 * page's view model.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.editvideo.ui.common.audioplayer.AudioPlayerActivity;
import com.dorvimex.editvideo.ui.product.productaudio.ProductAudioViewModel;

/**
 * One row of the audio works list; a tap plays the audio.
 */
public class AudioItemViewModel extends ViewModelHolder<ProductAudioViewModel> {
    public ObservableField<AudioBean> bean = new ObservableField<>();
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The bean is read at tap time, so the extras reflect the bean set last; the
            // constructor sets it first.
            bundle.putString("path", bean.get().getPath());
            bundle.putString("title", bean.get().getTitle());
            viewModel.startActivity(AudioPlayerActivity.class, bundle);
        }
    });

    public AudioItemViewModel(ProductAudioViewModel viewModel, AudioBean bean) {
        super(viewModel);
        // The page's view model is kept by the super constructor; the row only stores its bean.
        this.bean.set(bean);
    }
}
