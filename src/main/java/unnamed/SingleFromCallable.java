/*
 * Turns a Completable into a Single: when the source completes, the value comes from the callable,
 * or from defaultValue when no callable is given, and a source error passes through unchanged. The
 * callable runs on each completion, so once per subscription.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class SingleFromCallable<T> extends io.reactivex.Single<T> {

    final CompletableSource source;
    final T defaultValue;
    final Callable<? extends T> callable;

    public SingleFromCallable(CompletableSource source, Callable<? extends T> callable, T defaultValue){
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }
    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleFromCallableObserver(observer));
    }


    final class SingleFromCallableObserver implements CompletableObserver {
        private final SingleObserver<? super T> downstream;

        SingleFromCallableObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            T v;
            // A non-null callable takes precedence, so defaultValue is ignored even when the
            // callable returns null.
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable e) {
                    // Fatal errors are rethrown; any other throwable becomes the Single's error
                    // instead of a value.
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A Single cannot emit null, so a null from either source is reported as a
            // NullPointerException.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }
    }

}
