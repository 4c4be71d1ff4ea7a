// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, package com.tbruyelle.rxpermissions2), which no
// registry serves: asks the system for the missing permissions through the activity's result registry.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static int requestCount = 0;

    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * Emits once: true when every permission is granted. Only the missing ones are asked for, and the answer is
     * emitted when the system's result arrives.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        if (logging) Log.d(TAG, "Requesting permissions " + missing);
        final AsyncSubject<Boolean> subject = AsyncSubject.create();
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register(TAG + "#" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (logging) Log.d(TAG, "Permission results " + result);
                    launcher.get(0).unregister();
                    subject.onNext(!result.isEmpty() && !result.containsValue(false));
                    subject.onComplete();
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
        return subject;
    }
}
