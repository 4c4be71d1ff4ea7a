/*
 * Declares an RxJava Observable that is also an Observer, so values pushed in through onNext,
 * onError and onComplete can reach its subscribers; subclasses supply the state queries.
 */
package unnamed;

public abstract class BaseSubject<T> extends io.reactivex.Observable<T>
        implements io.reactivex.Observer<T> {

    public final BaseSubject<T> toSerialized() {
        // Returns this when it is already serialized, so repeated calls never stack wrappers.
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<>(this);
    }

    public abstract boolean hasObservers();

    public abstract boolean hasThrowable();

    public abstract boolean hasComplete();

    public abstract Throwable getThrowable();

    @Override
    public abstract void onSubscribe(io.reactivex.disposables.Disposable d);

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onComplete();

}
