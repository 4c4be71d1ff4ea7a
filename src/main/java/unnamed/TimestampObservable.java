/*
 * Wraps a MaybeSource so its success value arrives as a Timed carrying a time read from the
 * Scheduler in the given unit; completion and errors pass through unchanged. Each subscription
 * creates a TimestampObserver that sits between the source and the downstream observer, hands
 * itself downstream as the Disposable and forwards disposal upstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

public final class TimestampObservable<T> extends io.reactivex.Maybe<Timed<T>> {
 final MaybeSource<T> source;
 final TimeUnit unit;
 final Scheduler scheduler;
 final boolean start;

 public TimestampObservable(MaybeSource<T> source, TimeUnit unit, Scheduler scheduler, boolean start) {
  this.source = source;
  this.unit = unit;
  this.scheduler = scheduler;
  this.start = start;
 }

 @Override
 protected void subscribeActual(MaybeObserver<? super Timed<T>> observer) {
  this.source.subscribe(new TimestampObserver<>(observer, this.unit, this.scheduler, this.start));
 }

 static final class TimestampObserver<T> implements MaybeObserver<T>, Disposable {
  Disposable upstream;
  final MaybeObserver<? super Timed<T>> downstream;
  final TimeUnit unit;
  final Scheduler scheduler;
  final long startTime;

  TimestampObserver(MaybeObserver<? super Timed<T>> downstream, TimeUnit unit, Scheduler scheduler, boolean start) {
   this.downstream = downstream;
   this.unit = unit;
   this.scheduler = scheduler;
   long startTime;
   // With start true the clock is read when the observer is built at subscription, and onSuccess
   // reports the elapsed time; with false startTime is 0 and the raw scheduler time is reported.
   // E.g. subscribing at 1000 ms and succeeding at 1250 ms gives 250, or 1250 without start.
   if (start) {
    startTime = scheduler.now(unit);
   } else {
    startTime = 0L;
   }

   this.startTime = startTime;
  }

  @Override
  public void dispose() {
   this.upstream.dispose();
  }

  @Override
  public boolean isDisposed() {
   return this.upstream.isDisposed();
  }

  @Override
  public void onComplete() {
   this.downstream.onComplete();
  }

  @Override
  public void onError(Throwable error) {
   this.downstream.onError(error);
  }

  @Override
  public void onSubscribe(Disposable disposable) {
   // validate refuses a second upstream, so downstream sees onSubscribe once; dispose and
   // isDisposed need this to have run first, as upstream starts null.
   if (DisposableHelper.validate(this.upstream, disposable)) {
    this.upstream = disposable;
    this.downstream.onSubscribe(this);
   }

  }

  @Override
  public void onSuccess(T value) {
   this.downstream.onSuccess(new Timed<>(value, this.scheduler.now(this.unit) - this.startTime, this.unit));
  }
 }
}
