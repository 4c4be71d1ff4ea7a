/*
 * Declares one callback for connecting an RxJava Observer of T or any supertype of T.
 */
package unnamed;

public interface SubscribeAction<T> {
     void subscribe(io.reactivex.Observer<? super T> observer);
}
