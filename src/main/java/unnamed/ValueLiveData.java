package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData holding the latest value; an observer that comes back receives it again.
 */
public class ValueLiveData<T> extends MutableLiveData<T> {
}
