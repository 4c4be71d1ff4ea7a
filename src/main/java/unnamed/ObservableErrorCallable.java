/*
 * A Maybe that, on each subscription, calls the Callable anew and signals onError with the
 * Throwable it returns, never emitting a value or completing.
 */
package unnamed;

import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class ObservableErrorCallable<T> extends io.reactivex.Maybe<T> {
 final Callable<? extends Throwable> errorCallable;

 public ObservableErrorCallable(Callable<? extends Throwable> errorCallable) {
  this.errorCallable = errorCallable;
 }

 @Override
 protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
  // onSubscribe must precede onError, and there is no work to cancel, so an already disposed
  // Disposable is handed over.
  observer.onSubscribe(Disposables.disposed());

  Throwable error;
  try {
   // A null result becomes a NullPointerException and, like anything the Callable throws, is
   // delivered as the error; throwIfFatal rethrows fatal errors instead, so onError is not reached
   // for them.
   error = ObjectHelper.requireNonNull(this.errorCallable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
  } catch (Throwable thrown) {
   error = thrown;
   Exceptions.throwIfFatal(thrown);
  }

  observer.onError(error);
 }
}
