/*
 * Keeps key-value entries in a doubly linked list in the order they were put. putIfAbsent and
 * remove both find entries through findNode, a walk from the first node. createNode only ever
 * appends at the end. Entry values cannot be changed after they are put.
 */
package unnamed;

import java.util.Map;

/**
 * Entries linked in the order they were put, which {@link KeyedMap} extends with a key index
 * (as androidx's SafeIterableMap, whose entry internals are package-private). Without the index,
 * a lookup walks the links.
 */
public class BaseLruCache<K, V> {
    private Node<K, V> start;
    private Node<K, V> end;

    protected Node<K, V> findNode(K key) {
        Node<K, V> node = start;
        // Compares with equals from the oldest entry onward; an empty list or a missing key yields
        // null.
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    protected Node<K, V> createNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        // An empty list has no end, so the new node becomes both start and end.
        if (end == null) {
            start = node;
        } else {
            end.next = node;
            node.previous = end;
        }
        end = node;
        return node;
    }

    public V putIfAbsent(K key, V value) {
        Node<K, V> node = findNode(key);
        if (node != null) {
            // An existing key keeps its value: putIfAbsent(a,1) then putIfAbsent(a,2) returns 1,
            // and a still maps to 1.
            return node.value;
        }
        createNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }
        // Unlinking patches the neighbours, or start and end when the node sits at either edge;
        // the removed node keeps its own links.
        if (node.previous == null) {
            start = node.next;
        } else {
            node.previous.next = node.next;
        }
        if (node.next == null) {
            end = node.previous;
        } else {
            node.next.previous = node.previous;
        }
        return node.value;
    }

    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> previous;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry's value is fixed when it is put");
        }
    }
}
