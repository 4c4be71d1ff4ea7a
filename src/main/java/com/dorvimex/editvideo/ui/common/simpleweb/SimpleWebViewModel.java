/*
 * Toolbar view model for the web page screen. It hides the right-hand text and icon, starts with
 * an empty title and exposes a loading flag bound to the layout. Left toolbar clicks become
 * changes on backEvent.backPressed, which the activity observes to step back through page history.
 */
package com.dorvimex.editvideo.ui.common.simpleweb;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dorvimex.editvideo.ui.base.ToolbarViewModel;

import androidx.lifecycle.MutableLiveData;

public class SimpleWebViewModel extends ToolbarViewModel {
    /***********************  V_M绑定属性  **************************/
    public ObservableField<Boolean> loading  = new ObservableField<>(false);
    public UiEvent backEvent = new UiEvent();

    public SimpleWebViewModel(Application application) {
        super(application);
        initToolbar();
    }

    @Override
    protected void onLeftClick() {
        // Flips the stored value, starting from true when unset, so each click writes a new value
        // for the activity's observer.
        backEvent.backPressed.setValue(backEvent.backPressed.getValue() == null ? true : !backEvent.backPressed.getValue());
    }

    public void initToolbar(){
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setTitleText("");
    }

    public void setTitle(String title){
        setTitleText(title);
    }

    /***********************  解除V_M绑定属性  **************************/
    public static class UiEvent{
        public MutableLiveData<Boolean> backPressed = new MutableLiveData<>();
    }
}
