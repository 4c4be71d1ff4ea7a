/*
 * Observable whose subscribe hands each observer to a SubscribeAction, which must then call
 * onSubscribe and emit signals itself.
 */
package unnamed;

public final class SourceObservable<T> extends io.reactivex.Observable<T> {
    final SubscribeAction<T> source;

    public SourceObservable(SubscribeAction<T> source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super T> observer) {
        this.source.subscribe(observer);
    }


}
