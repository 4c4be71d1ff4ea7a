/*
 * Exposes toggleCommand, which tells GuideActivity to continue to the main screen by writing to
 * startMainEvent in GuideEvents.
 */
package com.dorvimex.editvideo.ui.start.guide;

import android.app.Application;

import com.dorvimex.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.EventLiveData;

public class GuideViewModel extends BaseViewModel<DataRepository> {

    public GuideEvents events = new GuideEvents();

    public GuideViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public BindingCommand toggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the stored value: null or false becomes true, and true becomes false.
            // Consecutive clicks therefore never write the same value twice in a row.
            events.startMainEvent.setValue(!(events.startMainEvent.getValue() != null && events.startMainEvent.getValue()));
        }
    });


    public static class GuideEvents {
        public EventLiveData<Boolean> startMainEvent = new EventLiveData<>();

    }


}
