package unnamed;

public final class LiftedSource extends AbstractSource {

    final MaybeSource upstream;

    final io.reactivex.rxjava3.core.b operator;

    public LiftedSource(MaybeSource upstream, io.reactivex.rxjava3.core.b operator) {
        this.upstream = upstream;
        this.operator = operator;
    }

    @Override
    protected void subscribeActual(MaybeObserver observer) {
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
