/*
 * Adds a HashMap index over the base class's nodes, so a key lookup takes one hash get;
 * putIfAbsent and remove keep the index in step with the base class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyedMap<K, V> extends BaseLruCache<K, V> {
    private HashMap<K, Node<K, V>> entries = new HashMap<K, Node<K, V>>();

    @Override
    protected Node<K, V> findNode(K key) {
        return entries.get(key);
    }

    /**
     * For a key that is present, returns the node's previous link; otherwise returns null.
     */
    public Map.Entry<K, V> ceil(K key) {
        if (contains(key)) {
            return entries.get(key).previous;
        } else {
            return null;
        }
    }

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    /**
     * Never replaces a value: returns the existing value, or null after creating and indexing a
     * new node.
     */
    @Override
    public V putIfAbsent(K key, V value) {
        V existingValue = null;
        Node<K, V> existing = findNode(key);
        if (existing != null) {
            existingValue = existing.value;
        } else {
            Node<K, V> node = createNode(key, value);
            entries.put(key, node);
        }
        return existingValue;
    }

    @Override
    public V remove(K key) {
        // Removes the key from the base class first, then from the index.
        V old = super.remove(key);
        entries.remove(key);
        return old;
    }

}
