/*
 * Relays a Completable's signals unchanged but hands downstream the wrapper itself as the
 * Disposable, keeping the upstream handle private. onSubscribe has to run before dispose or
 * isDisposed, since both read the stored upstream.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeDisposingWrapper extends io.reactivex.Completable{
    final CompletableSource source;

    public MaybeDisposingWrapper(CompletableSource source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new ForwardingDisposableObserver(observer));
    }

    static final class ForwardingDisposableObserver implements CompletableObserver, Disposable {

        final CompletableObserver downstream;

        Disposable upstream;

        ForwardingDisposableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Replacing the handle with the DISPOSED marker drops the upstream reference while
            // isDisposed keeps reporting true.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription: if upstream is already set, the new
            // Disposable is disposed and a protocol violation is reported.
            if(DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
