package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * Abstraction over a RxJava Completable downstream that can have disposables and cancellables
 * set up, as well as terminated normally or exceptionally.
 */
public interface CompletableEmitter {

    /**
     * Terminates the flow with an error.
     * 
     * @param t the throwable to signal
     */
    void onError(Throwable t);

    /**
     * Terminates the flow successfully without any value.
     */
    void onComplete();

    /**
     * Sets a Disposable on this emitter.
     * 
     * @param d the disposable
     */
    void setDisposable(Disposable d);

    /**
     * Sets a Cancellable on this emitter.
     * 
     * @param c the cancellable resource
     */
    void setCancellable(Cancellable c);

    /**
     * Returns true if the downstream disposed the sequence.
     * 
     * @return true if the downstream disposed the sequence
     */
    boolean isDisposed();

    /**
     * Tries to deliver the exception and returns true if successful, false otherwise.
     * 
     * @param t the throwable to signal
     * @return true if successful, false otherwise
     */
    boolean tryOnError(Throwable t);

}
