package unnamed;

@FunctionalInterface
public interface SourceOperator {
    MaybeSource apply(AbstractSource upstream);
}
