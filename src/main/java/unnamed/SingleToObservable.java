package unnamed;

public final class SingleToObservable<T> extends Observable<T> {
  final SingleSourceBase<T> source;

  public SingleToObservable(SingleSourceBase<T> source) {
    this.source = source;
  }

  @Override
  protected void subscribeActual(final Observer<? super T> observer) {
    // The observer is handed to the source as is, without wrapping.
    source.subscribe(observer);
  }
}
