/*
 * Wraps a BaseSubject so that its onSubscribe, onNext, onError and onComplete calls run under this
 * object's lock, one at a time. Subscribing and the state queries go straight to the wrapped
 * subject without locking.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * What {@link BaseSubject#toSerialized()} returns: the wrapped subject gets its Observer calls one
 * at a time (RxJava's own SerializedSubject is package-private).
 */
final class SerializedSubject<T> extends BaseSubject<T> {

    final BaseSubject<T> actual;

    SerializedSubject(BaseSubject<T> actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Observers attach to the wrapped subject and receive what it emits; this wrapper only
        // guards the calls coming in.
        actual.subscribe(observer);
    }

    @Override
    public synchronized void onSubscribe(Disposable d) {
        actual.onSubscribe(d);
    }

    @Override
    public synchronized void onNext(T t) {
        actual.onNext(t);
    }

    @Override
    public synchronized void onError(Throwable t) {
        actual.onError(t);
    }

    @Override
    public synchronized void onComplete() {
        actual.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return actual.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return actual.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return actual.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return actual.getThrowable();
    }
}
