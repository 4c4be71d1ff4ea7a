/*
 * Turns a MaybeSource into a Single of Long that reports whether the source produced a value: a
 * value gives 1, an empty completion gives 0, and an error is passed on unchanged. Each
 * subscription wraps the downstream observer in a new SourceSingleObserver, which is also the
 * Disposable handed downstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleSourceLongObservable<T> extends Single<Long> {
	
	final MaybeSource<T> source;

    public SingleSourceLongObservable(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new SourceSingleObserver(observer));
    }

    public MaybeSource<T> source() {
        return source;
    }

    /**
     * Signals 1 when the source succeeds with a value and 0 when it completes empty.
     */
    static final class SourceSingleObserver implements MaybeObserver<Object>, Disposable {

        final SingleObserver<? super Long> downstream;
        Disposable upstream;

        SourceSingleObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable u) {
            // validate accepts only the first upstream; a second onSubscribe disposes the new
            // Disposable and is reported, so downstream is subscribed only once.
            if (DisposableHelper.validate(this.upstream, u)) {
                this.upstream = u;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            // The value itself is dropped. Marking upstream as disposed after the terminal signal
            // makes isDisposed return true from then on.
            upstream = DisposableHelper.DISPOSED;

            downstream.onSuccess(1L);
        }

        @Override
        public void onError(Throwable e) {
			upstream = DisposableHelper.DISPOSED;

            downstream.onError(e);
        }

        @Override
        public void onComplete() {
			upstream = DisposableHelper.DISPOSED;

            downstream.onSuccess(0L);
        }

        @Override
        public void dispose() {
			// Cancels the source and leaves the DISPOSED marker, so isDisposed keeps reporting
			// true.
			upstream.dispose();

			upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
