package unnamed;

public interface FusableSource<T> {
    jn<T> fuseToFlowable();
}
