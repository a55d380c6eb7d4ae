/*
 * Walks the entries of an AsMapView's map, handing out each key's value collection wrapped as a
 * list view tied to the backing MultiMap. next() remembers the raw collection so that remove() can
 * drop the entry, subtract that collection's size from the backing multimap's modCount and clear
 * it. A second remove() without an intervening next() throws IllegalStateException.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class EntryIterator implements Iterator {
    /**
     * Raw collection of the last returned entry; it is null before the first next() and after each
     * remove(), which is the state remove() tests.
     */
    public Collection currentValues;
    public final Iterator delegate;
    public final AsMapView owner;

    public EntryIterator(AsMapView owner) {
        this.owner = owner;
        this.delegate = owner.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.currentValues = (Collection) entry.getValue();
        Object key = entry.getKey();
        MultiMapBase multiMapBase = this.owner.backingMultimap;
        Collection collection = (Collection) entry.getValue();
        MultiMap multiMap = (MultiMap) multiMapBase;
        // getClass() throws NullPointerException here if the backing multimap is null, before any
        // view is built.
        multiMap.getClass();
        // RandomAccess collections get a RandomAccessSubList wrapper and others a WrappedList;
        // both casts to List mean a value that is not a List throws ClassCastException.
        if (collection instanceof RandomAccess) {
            return new ImmutableMapEntry(key, new RandomAccessSubList(multiMap, key, (List) collection, null));
        }
        return new ImmutableMapEntry(key, new WrappedList(multiMap, key, (List) collection, null));
    }

    @Override
    public final void remove() {
        boolean z = false;
        if (this.currentValues != null) {
            z = true;
        }
        if (z) {
            // The delegate removes first, so if it throws, modCount and the collection are left
            // untouched.
            this.delegate.remove();
            MultiMapBase multiMapBase = this.owner.backingMultimap;
            int size = this.currentValues.size();
            // E.g. a key holding three values lowers modCount by 3, then the collection is
            // emptied.
            multiMapBase.modCount -= size;
            this.currentValues.clear();
            this.currentValues = null;
            return;
        }
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
