/*
 * Function turning an upstream Completable into a transformed CompletableSource.
 */
package unnamed;

@FunctionalInterface
public interface SourceOperator {
    io.reactivex.CompletableSource apply(io.reactivex.Completable upstream);
}
