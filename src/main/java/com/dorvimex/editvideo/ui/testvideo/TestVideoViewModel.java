/*
 * Holds the trim screen's bindable state: the duration text and hour visibility, the start and end
 * hour/minute/second strings that the activity writes, and the thumbnail items bound one per row
 * through item_testvideo.
 */
package com.dorvimex.editvideo.ui.testvideo;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorvimex.editvideo.BR;
import com.dorvimex.editvideo.ui.base.ToolbarViewModel;
import com.dorvimex.editvideo.R;

import unnamed.DataRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.VideoImageViewModel;

public class TestVideoViewModel extends ToolbarViewModel<DataRepository> {
    // duration
    public ObservableField<String> durationText = new ObservableField<>();
    /**
     * Starts false; the activity sets it to true only for videos of an hour or more.
     */
    public ObservableField<Boolean> hoursVisible = new ObservableField<>(false);
    // start
    public ObservableField<String> startHour = new ObservableField<>();
    public ObservableField<String> startMinute = new ObservableField<>();
    public ObservableField<String> startSecond = new ObservableField<>();
    // end
    public ObservableField<String> endHour = new ObservableField<>();
    public ObservableField<String> endMinute = new ObservableField<>();
    public ObservableField<String> endSecond = new ObservableField<>();

    /**
     * Filled by the activity; each item is bound to BR.viewModel in item_testvideo.
     */
    public ObservableList<VideoImageViewModel> thumbItems = new ObservableArrayList<>();
    public ItemBinding<VideoImageViewModel> itemBinding =
        ItemBinding.of(BR.viewModel, R.layout.item_testvideo);

    public TestVideoViewModel(Application application, DataRepository model) {
        super(application, model);
        // The toolbar hides its right text, right icon and left finish button and shows the screen
        // title.
        initToolbar();
    }

    public void initToolbar(){
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("裁剪视频");
    }

    /**
     * Keeps a single selection: every item's flag is cleared, then only selItem is set, and with
     * an empty list just selItem is marked.
     */
    public void selectItem(VideoImageViewModel selItem) {
        for (int i = 0; i < thumbItems.size(); i++) {
            thumbItems.get(i).selected.set(false);
        }
        selItem.selected.set(true);
    }
}
