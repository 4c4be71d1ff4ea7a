package unnamed;

import androidx.annotation.NonNull;

/**
 * Observer that receives a value through onSuccess, a completion through onComplete
 * or an error through onError.
 * @param <T> the value type to receive
 */
public interface SingleResultObserver<T> {

    /**
     * Receives the value from the upstream.
     * @param t the value
     */
    void onSuccess(@NonNull T t);

    /**
     * Receives an error from the upstream.
     * @param e the throwable signalled.
     */
    void onError(@NonNull Throwable e);

    /**
     * Signals completion with no value, in place of onSuccess.
     */
    void onComplete();

    void onSubscribe(@NonNull io.reactivex.disposables.Disposable d);

}
