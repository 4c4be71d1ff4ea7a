package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData under the name some view models use.
 */
public class ValueLiveData<T> extends MutableLiveData<T> {
}
