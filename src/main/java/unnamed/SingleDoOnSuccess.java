package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleDoOnSuccess<T> extends Single<T> {

  final SingleSource<T> source;

  final Consumer2<? super T> onSuccess;

  public SingleDoOnSuccess(SingleSource<T> source, Consumer2<? super T> onSuccess) {
    this.source = source;
    this.onSuccess = onSuccess;
  }

  @Override
  protected void subscribeActual(SingleObserver2<? super T> downstream) {
    source.subscribe(new DoOnSuccessObserver<T>(downstream, onSuccess));
  }

  static final class DoOnSuccessObserver<T> implements SingleObserver2<T>, Disposable {

    final SingleObserver2<? super T> downstream;

    final Consumer2<? super T> onSuccess;

    Disposable upstream;

    DoOnSuccessObserver(SingleObserver2<? super T> actual, Consumer2<? super T> onSuccess) {
      this.downstream = actual;
      this.onSuccess = onSuccess;
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // A second subscription is rejected while one is already held.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(T value) {
      // Downstream gets the value before the callback runs, so a failing callback cannot change
      // what downstream saw; its error goes to the global plugin handler instead.
      downstream.onSuccess(value);

      try {
        onSuccess.accept(value);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        RxJavaPlugins.onError(e);
      }
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }
  }
}
