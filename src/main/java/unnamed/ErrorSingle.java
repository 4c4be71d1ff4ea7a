package unnamed;

import io.reactivex.MaybeObserver;

/**
 * Signals the given error to every observer right after subscription.
 *
 * @param <T> the value type
 */
public final class ErrorSingle<T> extends io.reactivex.Maybe<T> {

    final Throwable error;

    public ErrorSingle(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // onSubscribe is signalled before onError, and every subscriber gets the same Throwable
        // instance.
        observer.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        observer.onError(error);
    }
}
