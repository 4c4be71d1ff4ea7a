/*
 * A Completable that wraps each subscribing observer with a CompletableOperator and subscribes the
 * wrapped observer to the upstream source.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class LiftedSource extends io.reactivex.Completable {

    final CompletableSource upstream;

    final CompletableOperator operator;

    public LiftedSource(CompletableSource upstream, CompletableOperator operator) {
        this.upstream = upstream;
        this.operator = operator;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        try {
            observer = operator.apply(observer);
            upstream.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }
}
