/*
 * Observable that subscribes each observer directly to the wrapped ObservableSource and adds no
 * behaviour of its own.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class SingleToObservable<T> extends Observable<T> {
  final ObservableSource<T> source;

  public SingleToObservable(ObservableSource<T> source) {
    this.source = source;
  }

  @Override
  protected void subscribeActual(final Observer<? super T> observer) {
    source.subscribe(observer);
  }
}
