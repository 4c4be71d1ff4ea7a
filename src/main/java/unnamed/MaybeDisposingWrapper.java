package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeDisposingWrapper extends AbstractSource{
    final MaybeSource source;

    public MaybeDisposingWrapper(MaybeSource source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
        source.subscribe(new ForwardingDisposableObserver(observer));
    }

    static final class ForwardingDisposableObserver implements MaybeObserver, Disposable {

        final MaybeObserver downstream;

        Disposable upstream;

        ForwardingDisposableObserver(MaybeObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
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
            if(DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
