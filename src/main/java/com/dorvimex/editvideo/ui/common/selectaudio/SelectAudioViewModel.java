/*
 * Holds the audio picker's list of item view models, the row layout binding and the confirm event
 * that the activity observes. Clicking the toolbar's right text fires the confirm event.
 * selectItem keeps exactly one row selected.
 */
package com.dorvimex.editvideo.ui.common.selectaudio;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.R;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.SingleLiveEvent;
import unnamed.DataRepository;
import unnamed.SelectAudioItemViewModel;

public class SelectAudioViewModel extends ToolbarViewModel<DataRepository> {

    public static class SelectAudioUiEvents {
        public SingleLiveEvent<Boolean> confirmEvent = new SingleLiveEvent<>();
    }

    public ObservableList<SelectAudioItemViewModel> items = new ObservableArrayList<>();

    /**
     * Each row inflates item_selectaudio, with its item view model bound to the layout's viewModel
     * variable.
     */
    public ItemBinding<SelectAudioItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_selectaudio);

    public SelectAudioUiEvents uiEvents = new SelectAudioUiEvents();

    public SelectAudioViewModel(Application application, DataRepository model) {
        super(application, model);
        initToolbar();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Flips the value on each click (null to true, then false, then true, and so on), so the
        // activity's observer sees a new value every time. The value itself carries no meaning.
        uiEvents.confirmEvent.setValue(uiEvents.confirmEvent.getValue() == null || !uiEvents.confirmEvent.getValue());
    }

    public void initToolbar() {
        setRightTextVisible(View.VISIBLE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("音频选择");
        setRightText("确定");
    }

    /**
     * Clears every row's selected flag first, then sets the given one. After the call only that
     * item is selected, even if it was already selected before.
     */
    public void selectItem(SelectAudioItemViewModel selectAudioItemViewModel) {
        for (int i = 0; i < items.size(); i++) {
            SelectAudioItemViewModel item = items.get(i);
            item.selected.set(false);
        }
        selectAudioItemViewModel.selected.set(true);
    }
}
