package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a counter that can be updated atomically.
 */
class CounterHolder extends BaseTask {
    final AtomicInteger counter = new AtomicInteger();
}
