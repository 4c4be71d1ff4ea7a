/*
 * Hands out keys in turn from a map of remaining counts, one key per remove call, and drops a key
 * once its count is used up.
 */
package unnamed;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Utility class to implement round-robin selection from multiple entries in a limited amount.
 */
final class RoundRobinBag {

    private final Map<PreFillType, Integer> counts;
    private final List<PreFillType> keys;

    private int total;

    private int index;

    public RoundRobinBag(Map<PreFillType, Integer> counts) {
        // Keeps and changes the caller's map rather than a copy.
        this.counts = counts;
        keys = new ArrayList<>(counts.keySet());
        for (Integer value : counts.values()) {
            total += value;
        }
    }

    public int getSize() {
        return total;
    }

    public boolean isEmpty() {
        return total == 0;
    }

    /**
     * The bag must not be empty, or keys.get throws. For {A:2, B:1}, calls return A, then B (B is
     * dropped and index wraps to 0), then A.
     */
    public PreFillType remove() {
        PreFillType key = keys.get(index);
        Integer count = counts.get(key);
        if (count == 1) {
            counts.remove(key);
            keys.remove(index);
        } else {
            counts.put(key, count - 1);
        }
        total--;
        index = keys.isEmpty() ? 0 : (index + 1) % keys.size();
        return key;
    }
}
