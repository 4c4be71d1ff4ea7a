package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData under the name some view models use.
 */
public class gr0<T> extends MutableLiveData<T> {
}
