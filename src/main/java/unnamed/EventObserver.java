package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of an event LiveData whose value the screen ignores.
 */
public interface EventObserver extends Observer<Object> {
}
