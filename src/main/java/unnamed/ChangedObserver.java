package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of a ValueLiveData.
 */
public interface ChangedObserver<T> extends Observer<T> {
}
