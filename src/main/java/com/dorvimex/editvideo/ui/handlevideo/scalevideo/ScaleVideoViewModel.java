/*
 * View model for the scale screen: it sets the toolbar and holds the requested width and height as
 * text. The activity reads both fields when confirming, and an empty field means that side is to
 * be derived from the aspect ratio.
 */
package com.dorvimex.editvideo.ui.handlevideo.scalevideo;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import unnamed.DataRepository;

public class ScaleVideoViewModel extends ToolbarViewModel<DataRepository> {

    // 宽，高
    public ObservableField<String> scaleWidth = new ObservableField<>();
    /**
     * The value may be null or empty. The activity treats both as unset, and uses the text as-is
     * in the scale filter otherwise.
     */
    public ObservableField<String> scaleHeight = new ObservableField<>();

    public ScaleVideoViewModel(Application application, DataRepository repository) {
        super(application, repository);
        initToolbar();
    }

    /**
     * Hides the right text, the right icon and the left finish control, so only the title shows.
     */
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("缩放");
    }
}
