package unnamed;

public final class SourceObservable<T> extends io.reactivex.g<T> {
    final SubscribeAction<T> source;

    public SourceObservable(SubscribeAction<T> source){
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(observer);
    }


}
