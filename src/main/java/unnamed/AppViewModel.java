/*
 * Keeps the Application passed at construction inside a ViewModel and returns it, unchecked-cast,
 * as whatever Application subtype the caller's variable expects.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
    @SuppressLint("StaticFieldLeak")
    private Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }

    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
