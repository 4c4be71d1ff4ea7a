/*
 * Single operator that runs a Consumer on each success value before forwarding it. Subscribing
 * wraps the downstream observer in DoOnSuccessObserver and subscribes that wrapper to the source.
 * The wrapper is handed to downstream as its Disposable, so disposing it disposes the upstream.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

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
      // validate rejects a second onSubscribe once upstream is set, disposing the new Disposable
      // and not signalling downstream again.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(T value) {
      // The callback runs before downstream gets the value; if it fails, downstream gets its error
      // instead of the value.
      try {
        onSuccess.accept(value);
      } catch (Throwable e) {
        // Fatal errors such as VirtualMachineError are rethrown instead of being delivered
        // downstream.
        Exceptions.throwIfFatal(e);
        downstream.onError(e);
        return;
      }

      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      // Errors pass straight through without running the callback.
      downstream.onError(e);
    }
  }
}
