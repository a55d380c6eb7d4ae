/*
 * Presents one multimap key's values as a List backed by a delegate list, and keeps the owning
 * MultiMapBase's modCount in step with size changes. Every method here except addAll calls
 * refreshIfEmpty first. Adds that make an empty list non-empty call addToMap afterwards, and
 * remove calls removeIfEmpty. Sublists wrap the delegate's subList and share one ancestor.
 */
package app.model;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends AbstractMultiView implements List {
    public final MultiMapBase multimap;

    public WrappedList(MultiMapBase multiMapBase, Object obj, List list, AbstractMultiView abstractMultiView) {
        super(multiMapBase, obj, list, abstractMultiView);
        this.multimap = multiMapBase;
    }

    @Override
    public final void add(int i, Object obj) {
        refreshIfEmpty();
        // Emptiness is captured before inserting, because afterwards the list is never empty. Only
        // an empty-to-nonempty change triggers addToMap.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        this.multimap.modCount++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns false without touching the list or modCount.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            // modCount rises by the actual growth. For example, size 2 before and 5 after adds 3.
            this.multimap.modCount += this.delegate.size() - size;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    @Override
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator2(this);
    }

    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        Object remove = ((List) this.delegate).remove(i);
        // modCount drops by one for the removed element, and removeIfEmpty then runs on a list
        // that may now be empty.
        this.multimap.modCount--;
        removeIfEmpty();
        return remove;
    }

    @Override
    public final Object set(int i, Object obj) {
        refreshIfEmpty();
        // Replacing an element keeps the size, so modCount is left alone.
        return ((List) this.delegate).set(i, obj);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List subList = ((List) this.delegate).subList(fromIndex, toIndex);
        AbstractMultiView abstractMultiView = this.ancestor;
        // Sublists record the outermost view as ancestor, so nested sublists all point at the same
        // root instead of chaining.
        if (abstractMultiView == null) {
            abstractMultiView = this;
        }
        MultiMapBase multiMapBase = this.multimap;
        // getClass() fails with NullPointerException if multimap is null.
        multiMapBase.getClass();
        Object obj = this.key;
        // A RandomAccess delegate sublist is wrapped in RandomAccessSubList, and any other kind in
        // a plain WrappedList.
        if (subList instanceof RandomAccess) {
            return new RandomAccessSubList(multiMapBase, obj, subList, abstractMultiView);
        }
        return new WrappedList(multiMapBase, obj, subList, abstractMultiView);
    }

    @Override
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new WrappedListIterator2(this, i);
    }
}
