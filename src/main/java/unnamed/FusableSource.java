/*
 * Lets a source hand itself over as a Flowable through fuseToFlowable.
 */
package unnamed;

public interface FusableSource<T> {
    io.reactivex.Flowable<T> fuseToFlowable();
}
