/*
 * Observable strings the cut screen binds to: total duration text, hour visibility, and the hour,
 * minute and second parts of the chosen start and end, all written by CutVideoActivity.
 */
package com.dorvimex.editvideo.ui.handlevideo.cutvideo;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

/**
 * 裁剪视频时长
 */
public class CutVideoViewModel extends ToolbarViewModel<DataRepository> {

    public ObservableField<String> totalTime = new ObservableField<>();
    public ObservableField<Boolean> hourVisible = new ObservableField<>(false);
    public ObservableField<String> startHour = new ObservableField<>();
    public ObservableField<String> startMinute = new ObservableField<>();
    public ObservableField<String> startSecond = new ObservableField<>();
    public ObservableField<String> endHour = new ObservableField<>();
    public ObservableField<String> endMinute = new ObservableField<>();
    public ObservableField<String> endSecond = new ObservableField<>();
    // The same fields under the names CutVideoBinding reads.
    public ObservableField<String> durationTime = totalTime;
    public ObservableField<Boolean> showHour = hourVisible;
    public ObservableField<String> sHour = startHour, sMinute = startMinute, sSecond = startSecond;
    public ObservableField<String> eHour = endHour, eMinute = endMinute, eSecond = endSecond;

    public CutVideoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("裁剪时长");
    }

}
