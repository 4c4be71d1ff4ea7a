package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer under the name some screens use.
 */
public interface ChangedObserver<T> extends Observer<T> {
}
