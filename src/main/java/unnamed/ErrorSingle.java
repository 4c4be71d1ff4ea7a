package unnamed;

/**
 * Signals the given error to every observer right after subscription.
 *
 * @param <T> the value type
 */
public final class ErrorSingle<T> extends SingleBase<T> {

    final Throwable error;

    public ErrorSingle(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // onSubscribe is signalled before onError, and every subscriber gets the same Throwable
        // instance.
        observer.onSubscribe(io.reactivex.rxjava3.disposables.a.a());
        observer.onError(error);
    }
}
