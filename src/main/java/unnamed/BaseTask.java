package unnamed;

/**
 * Base of {@link CounterHolder}; it adds nothing of its own.
 */
class BaseTask {
}
