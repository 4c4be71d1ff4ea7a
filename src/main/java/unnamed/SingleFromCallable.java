package unnamed;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends Observable<T> {

    final CompletableSource source;
    final T defaultValue;
    final Callable<? extends T> callable;

    public SingleFromCallable(CompletableSource source, Callable<? extends T> callable, T defaultValue){
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SingleFromCallableObserver(observer));
    }


    final class SingleFromCallableObserver implements CompletableObserver {
        private final Observer<? super T> downstream;

        SingleFromCallableObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            T v;
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable e) {
                    Exceptions2.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = defaultValue;
            }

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
        public void onSubscribe(Disposable2 d) {
            this.downstream.onSubscribe(d);
        }
    }

}
