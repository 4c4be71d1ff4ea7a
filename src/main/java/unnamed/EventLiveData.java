package unnamed;

/**
 * The event LiveData under the name some view models use.
 */
public class EventLiveData<T> extends SingleLiveEvent<T> {
}
