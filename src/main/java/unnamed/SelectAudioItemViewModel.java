/*
 * Wraps one AudioBean as a list row with an observable selected flag. The row's click command
 * hands the row itself to the parent SelectAudioViewModel, whose selectItem decides the selection.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.bean.AudioBean;
import com.dorvimex.editvideo.ui.common.selectaudio.SelectAudioViewModel;

/**
 * One row of the audio list. A tap makes it the only selected row.
 */
public class SelectAudioItemViewModel extends ViewModelHolder<SelectAudioViewModel> {
    public ObservableField<AudioBean> audioBean = new ObservableField<>();
    /**
     * Starts false. No code in this class sets it, so it changes only through other code that
     * holds the row.
     */
    public ObservableBoolean selected = new ObservableBoolean(false);
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.selectItem(SelectAudioItemViewModel.this);
        }
    });

    public SelectAudioItemViewModel(SelectAudioViewModel viewModel, AudioBean audioBean) {
        super(viewModel);
        this.audioBean.set(audioBean);
    }
}
