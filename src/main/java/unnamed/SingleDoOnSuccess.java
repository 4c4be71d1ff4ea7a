package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleDoOnSuccess<T> extends Single<T> {

  final SingleSource<T> source;

  final Consumer<? super T> onSuccess;

  public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccess) {
    this.source = source;
    this.onSuccess = onSuccess;
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> downstream) {
    source.subscribe(new DoOnSuccessObserver<T>(downstream, onSuccess));
  }

  static final class DoOnSuccessObserver<T> implements SingleObserver<T>, Disposable {

    final SingleObserver<? super T> downstream;

    final Consumer<? super T> onSuccess;

    Disposable upstream;

    DoOnSuccessObserver(SingleObserver<? super T> actual, Consumer<? super T> onSuccess) {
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
