/*
 * Turns a Single into a Maybe that keeps the success value only when the predicate accepts it.
 * Subscribing wraps the downstream MaybeObserver in a FilterObserver. The FilterObserver
 * subscribes to the source, passes itself downstream as the Disposable and forwards errors
 * unchanged. A rejected value ends the Maybe with onComplete instead of onSuccess.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeFilter<T> extends io.reactivex.Maybe<T> {

    final SingleSource<T> source;

    final Predicate<? super T> predicate;

    public MaybeFilter(SingleSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    static final class FilterObserver<T> implements SingleObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;

        final Predicate<? super T> predicate;

        Disposable upstream;

        FilterObserver(MaybeObserver<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            // upstream is swapped for DISPOSED before the old one is disposed, so isDisposed
            // reports true afterwards.
            Disposable d = upstream;
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable when one is already set, so downstream gets
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            if (b) {
                downstream.onSuccess(value);
            } else {
                downstream.onComplete();
            }
        }
    }
}
