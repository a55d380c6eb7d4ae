/*
 * Keeps key-value entries in a doubly linked list in insertion order, with linear lookup by
 * equals. put appends only new keys. remove first tells every live iterator through its
 * ModificationListener and only then unlinks the node, so an iterator standing on the node moves
 * off it. Each iterator() call registers its iterator in a weak map, so unreferenced iterators
 * drop out without deregistration. Forward and backward iterators share ListIteratorBase and
 * differ only in which link counts as next.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Insertion-ordered linked map whose live iterators are notified when an entry is removed.
public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * The values are unused; weak keys let an iterator that is no longer referenced leave this set
     * once it is garbage-collected.
     */
    public final WeakHashMap<ModificationListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> tail;
    /**
     * Entry count kept by put and remove; equals compares it first.
     */
    public int size = 0;

    /**
     * Called by remove before the node is unlinked, so the node's next and previous links are
     * still intact.
     */
    public abstract static class ModificationListener<K, V> {
        public abstract void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Walks from current to last inclusive, and last is fixed at creation; over A,B,C, a later put
     * of D still stops after C.
     */
    public abstract static class ListIteratorBase<K, V> extends ModificationListener<K, V> implements Iterator {
        public Node<K, V> current;
        public Node<K, V> last;

        public ListIteratorBase(Node<K, V> node, Node<K, V> node2) {
            this.current = node;
            this.last = node2;
        }

        @Override // collection.LinkedEntryMap.ModificationListener
        public final void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node2 = this.last;
            if (node2 == node && node == this.current) {
                this.current = null;
                this.last = null;
            }
            Node<K, V> node3 = this.last;
            if (node3 == node) {
                this.last = previousOf(node3);
            }
            if (this.current == node) {
                Node<K, V> node4 = this.current;
                Node<K, V> nodeNext;
                if (node4 != this.last && this.last != null) {
                    nodeNext = nextOf(node4);
                } else {
                    nodeNext = null;
                }
                this.current = nodeNext;
            }
        }

        public abstract Node<K, V> nextOf(Node<K, V> node);

        public abstract Node<K, V> previousOf(Node<K, V> node);

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.current != null;
        }

        @Override // java.util.Iterator
        public final Object next() {
            Node<K, V> node = this.current;
            Node<K, V> node2 = this.last;
            Node<K, V> node3 = null;
            if (node != node2 && node2 != null) {
                node3 = nextOf(node);
            }
            this.current = node3;
            return node;
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> previous;
        public final V value;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            boolean zEquals;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (!this.key.equals(node.key)) {
                return false;
            }
            if (this.value.equals(node.value)) {
                zEquals = true;
            } else {
                zEquals = false;
            }
            return zEquals;
        }

        @Override // java.util.Map.Entry
        public final K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public final V getValue() {
            return this.value;
        }

        @Override // java.util.Map.Entry
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override // java.util.Map.Entry
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override // java.lang.Object
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Iterator that starts from head and follows next links live, so it also sees entries appended
     * during iteration.
     */
    public final class HeadIterator extends ModificationListener<K, V> implements Iterator {
        public Node<K, V> current;
        public boolean notStarted = true;

        @Override // collection.LinkedEntryMap.ModificationListener
        public final void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node2 = this.current;
            if (node == node2) {
                Node<K, V> node3 = node2.previous;
                this.current = node3;
                this.notStarted = node3 == null;
            }
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            if (this.notStarted) {
                if (LinkedEntryMap.this.head != null) {
                    return true;
                }
                return false;
            }
            Node<K, V> node = this.current;
            if (node == null || node.next == null) {
                return false;
            }
            return true;
        }

        @Override // java.util.Iterator
        public final Object next() {
            if (this.notStarted) {
                this.notStarted = false;
                this.current = LinkedEntryMap.this.head;
            } else {
                Node<K, V> node = this.current;
                this.current = node != null ? node.next : null;
            }
            return this.current;
        }
    }

    /**
     * Runs from its first node toward head by following previous links; when its bound is removed,
     * the bound moves along the next link.
     */
    public static final class BackwardIterator<K, V> extends ListIteratorBase<K, V> {
        @Override // collection.LinkedEntryMap.ListIteratorBase
        public final Node<K, V> nextOf(Node<K, V> node) {
            return node.previous;
        }

        @Override // collection.LinkedEntryMap.ListIteratorBase
        public final Node<K, V> previousOf(Node<K, V> node) {
            return node.next;
        }

        public BackwardIterator(Node node, Node node2) {
            super(node, node2);
        }
    }

    /**
     * Runs from head toward tail; iterator() builds it over the head and tail at that moment.
     */
    public static final class ForwardIterator<K, V> extends ListIteratorBase<K, V> {
        public ForwardIterator(Node node, Node node2) {
            super(node, node2);
        }

        @Override // collection.LinkedEntryMap.ListIteratorBase
        public final Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }

        @Override // collection.LinkedEntryMap.ListIteratorBase
        public final Node<K, V> previousOf(Node<K, V> node) {
            return node.previous;
        }
    }

    /**
     * Linear scan from head comparing stored keys with equals; returns null when no key matches,
     * and a null stored key throws NullPointerException.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node;
        for (node = this.head; node != null && !node.key.equals(k); node = node.next) {
        }
        return node;
    }

    // Keeps an existing value; only a missing key is appended.
    public V put(K k, V v) {
        // Returns the existing value for a present key and null after appending, so a stored null
        // value looks the same as a new insert.
        Node<K, V> nodeFindNode = findNode(k);
        if (nodeFindNode != null) {
            return nodeFindNode.value;
        }
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        Node<K, V> node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
            return null;
        }
        node2.next = node;
        node.previous = node2;
        this.tail = node;
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public V remove(K k) {
        Node<K, V> nodeFindNode = findNode(k);
        if (nodeFindNode == null) {
            return null;
        }
        this.size--;
        // Listeners run before the links change so they can read the node's neighbours; with
        // A,B,C, removing B lets iterators move off B, then A.next becomes C and C.previous
        // becomes A.
        if (!this.listeners.isEmpty()) {
            Iterator<ModificationListener<K, V>> it = this.listeners.keySet().iterator();
            while (it.hasNext()) {
                it.next().onNodeRemoved(nodeFindNode);
            }
        }
        Node<K, V> node = nodeFindNode.previous;
        Node<K, V> node2 = nodeFindNode.next;
        if (node != null) {
            node.next = node2;
        } else {
            this.head = node2;
        }
        Node<K, V> node3 = nodeFindNode.next;
        if (node3 != null) {
            node3.previous = node;
        } else {
            this.tail = node;
        }
        nodeFindNode.next = null;
        nodeFindNode.previous = null;
        return nodeFindNode.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> itIterator = iterator();
        int i = 0;
        while (itIterator.hasNext()) {
            i += itIterator.next().hashCode();
        }
        return i;
    }

    @Override // java.lang.Iterable
    public final Iterator<Map.Entry<K, V>> iterator() {
        ForwardIterator<K, V> forwardIterator = new ForwardIterator<>(this.head, this.tail);
        this.listeners.put(forwardIterator, Boolean.FALSE);
        return forwardIterator;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> itIterator = iterator();
        while (itIterator.hasNext()) {
            sb.append(itIterator.next().toString());
            if (itIterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap linkedEntryMap = (LinkedEntryMap) obj;
        if (this.size != linkedEntryMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> itIterator = iterator();
        Iterator itIterator2 = linkedEntryMap.iterator();
        while (itIterator.hasNext() && itIterator2.hasNext()) {
            Map.Entry<K, V> next = itIterator.next();
            Object next2 = itIterator2.next();
            if (next == null && next2 != null) {
                return false;
            }
            if (next != null && !next.equals(next2)) {
                return false;
            }
        }
        if (itIterator.hasNext() || itIterator2.hasNext()) {
            return false;
        }
        return true;
    }
}
