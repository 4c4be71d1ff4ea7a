/*
 * Wraps a Completable so a consumer runs on its terminal signal, with null on completion and with
 * the error on failure. If the consumer throws on completion the result becomes an error; if it
 * throws on failure its exception is joined with the original in a CompositeException.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class CompletableOnErrorConsumer extends Completable {

    final CompletableSource upstream;
    final Consumer<? super Throwable> onErrorConsumer;

    public CompletableOnErrorConsumer(CompletableSource upstream, Consumer<? super Throwable> onErrorConsumer) {
        this.upstream = upstream;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        upstream.subscribe(new OnErrorObserver(observer));
    }

    final class OnErrorObserver implements CompletableObserver {

        private final CompletableObserver downstream;

        OnErrorObserver(CompletableObserver observer) {
            downstream = observer;
        }

        @Override
        public void onComplete() {
            try {
                // Null marks a normal completion to the consumer; if the consumer throws,
                // onComplete is never sent.
                onErrorConsumer.accept(null);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being delivered
                // downstream.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable s) {
            // The upstream Disposable is passed straight through, so disposing downstream disposes
            // the source.
            downstream.onSubscribe(s);
        }
    }
}
