package unnamed;

/**
 * RxUtils' transformers under the name some view models use.
 */
public class RxTransformers extends RxUtils {
}
