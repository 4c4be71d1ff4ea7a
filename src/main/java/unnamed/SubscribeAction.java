package unnamed;

public interface SubscribeAction<T> {
     void subscribe(Observer2<? super T> observer);
}
