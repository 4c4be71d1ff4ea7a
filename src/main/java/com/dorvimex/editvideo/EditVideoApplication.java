/*
 * Prepares the app-wide helpers when the process starts and keeps a registry of live screens in
 * step with their lifecycle. onCreate hands the application to AppContextProvider first. It then
 * registers lifecycle callbacks, so that AppManager gains each activity when it is created and
 * loses it when it is destroyed. The other callbacks do nothing.
 */
package com.dorvimex.editvideo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AppContextProvider;
import unnamed.AppManager;

/**
 * Sets up what the helpers need before any screen starts, and keeps the list of open screens.
 */
public class EditVideoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The application's onCreate runs before any activity is created, so screens can rely on
        // the provider from their own onCreate.
        AppContextProvider.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This pairs with the add in onActivityCreated, so finished screens drop out of
                // the registry.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
