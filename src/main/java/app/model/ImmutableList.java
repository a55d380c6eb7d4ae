/*
 * Read-only, random-access List base in which subclasses supply size() and get(i). Every other
 * query is built from those two calls. contains, indexOf and lastIndexOf scan linearly, equals
 * compares element by element, and hashCode follows the List formula with multiplier 31. The add,
 * addAll, remove and set methods always throw UnsupportedOperationException. subList returns this
 * list, the shared empty list or an ImmutableSubList view. Iteration goes through
 * WrappedListIterator, with one shared EMPTY iterator for empty lists.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator handed out for every empty list, so no iterator is allocated in that case.
     */
    public static final WrappedListIterator EMPTY = new WrappedListIterator(CancelPaymentContinuation.EMPTY_LIST, 0);

    @Override
    public int copyIntoArray(Object[] os) {
        int size = size();
        for (int i = 0; i < size; i++) {
            os[i] = get(i);
        }
        return size;
    }

    @Override
    @Deprecated
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        // The labeled block lets a failed element pair break out straight to result = false.
        if (o != this) {
            compare:
            {
                if (o instanceof List) {
                    List list = (List) o;
                    int size = size();
                    // Lists of different sizes skip the block and compare unequal at once.
                    if (size == list.size()) {
                        // A RandomAccess list is compared by index, and each pair must pass c_2.K.
                        if (list instanceof RandomAccess) {
                            for (int i = 0; i < size; i++) {
                                if (!com.google.gson.internal.c_2.K(get(i), list.get(i))) {
                                    break compare;
                                }
                            }
                            return result;
                        }
                        IndexedListIterator it = listIterator(0);
                        Iterator iterator = list.iterator();
                        // Other lists are walked with two iterators. The lists are equal only if
                        // both iterators run out together; a failed pair or an extra element falls
                        // through to false.
                        do {
                            if (!it.hasNext()) {
                                if (!iterator.hasNext()) {
                                    return result;
                                }
                                break;
                            }
                        } while (iterator.hasNext() && com.google.gson.internal.c_2.K(it.next(), iterator.next()));
                    }
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Example: for [a, b], hash = (31 * 1 + a.hashCode()) * 31 + b.hashCode().
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object o) {
        int index = -1;
        // null is never reported as present, so contains(null) is false.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Example: on 5 elements, subList(0, 5) returns this, subList(2, 2) returns the shared
        // empty list, and subList(1, 3) returns a 2-element view starting at offset 1.
        androidx.activity.s_2.C(fromIndex, toIndex, size());
        int newSize = toIndex - fromIndex;
        if (newSize == size()) {
            return this;
        }
        if (newSize == 0) {
            return CancelPaymentContinuation.EMPTY_LIST;
        }
        return new ImmutableSubList(this, fromIndex, newSize);
    }

    @Override
    public final int lastIndexOf(Object o) {
        int index = -1;
        if (o == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final WrappedListIterator listIterator(int i) {
        int size = size();
        // Index size is allowed and places the cursor past the last element; anything outside 0 to
        // size throws.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(androidx.activity.s_2.E(i, size, "index"));
        }
        if (isEmpty()) {
            return EMPTY;
        }
        return new WrappedListIterator(this, i);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException();
    }
}
