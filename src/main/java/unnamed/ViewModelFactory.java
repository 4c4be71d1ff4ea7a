/*
 * Process-wide factory that builds view models by reflection, passing the Application and one
 * shared DataRepository. getInstance creates it lazily under double-checked locking, wiring the
 * repository to an ApiService from HttpClientManager and the EventPointDb dao. create tries an
 * (Application, DataRepository) constructor first and falls back to (Application).
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorvimex.editvideo.room.eventpoint.EventPointDb;

/**
 * Creates the view models with the application and the shared data repository.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed factory.
     */
    private static volatile ViewModelFactory instance;
    private final Application application;
    private final DataRepository repository;

    private ViewModelFactory(Application application, DataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    // The Application of this first call is kept; later calls with another
                    // Application still get this instance.
                    instance = new ViewModelFactory(application, DataRepository.getInstance(
                            HttpClientManager.getInstance().create(ApiService.class),
                            EventPointDb.getInstance().eventDao()));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(application, repository);
        } catch (NoSuchMethodException e) {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (Exception ex) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
