/*
 * Presents a multimap's key-to-collection map as a Map whose changes go through to the backing
 * MultiMapBase. Size, equals, hashCode and toString defer to asMap. get wraps each stored
 * collection in a list view tied to the multimap and key, and remove returns a copy of the values
 * before emptying the stored collection. clear and remove both adjust the multimap's modCount,
 * which these methods treat as a running count of stored values.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class AsMapView extends MapViews {
    public final MultiMapBase backingMultimap;
    /**
     * The map this view reads and changes; clear compares it with the multimap's own map to pick
     * its path.
     */
    public final transient Map asMap;

    public AsMapView(MultiMapBase backingMultimap, Map asMap) {
        super();
        this.backingMultimap = backingMultimap;
        this.asMap = asMap;
    }

    @Override
    public final void clear() {
        MultiMapBase multimap = this.backingMultimap;
        Map map = multimap.map;
        // When the view covers the multimap's whole map, each collection is emptied in place and
        // the count reset to zero; otherwise entries are removed one at a time through
        // EntryIterator.
        if (this.asMap == map) {
            for (Collection collection : (Collection<Collection>) map.values()) {
                collection.clear();
            }
            map.clear();
            multimap.modCount = 0;
            return;
        }
        EntryIterator entries = new EntryIterator(this);
        while (entries.hasNext()) {
            entries.next();
            entries.remove();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        Map map = this.asMap;
        // getClass() raises NullPointerException here if asMap is null, before the guarded lookup
        // below could swallow it.
        map.getClass();
        boolean z = false;
        // Keys the map rejects with ClassCastException or NullPointerException count as absent, so
        // the result is false instead of an exception.
        try {
            z = map.containsKey(o);
        } catch (ClassCastException | NullPointerException e) {
        }
        return z;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || asMap.equals(o);
    }

    @Override
    public final Object get(Object o) {
        Map map = this.asMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(o);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        FragmentContract multimap = (FragmentContract) this.backingMultimap;
        multimap.getClass();
        List list = (List) collection;
        // RandomAccess lists get the RandomAccessSubList wrapper, so an ArrayList value keeps its
        // fast indexing; both wrappers receive the multimap and the key.
        return list instanceof RandomAccess ? new RandomAccessSubList(multimap, o, list, null) : new WrappedList(multimap, o, list, null);
    }

    @Override
    public final int hashCode() {
        return asMap.hashCode();
    }

    @Override
    public final Set keySet() {
        return backingMultimap.createKeySet();
    }

    @Override
    public final Object remove(Object o) {
        Collection collection = (Collection) this.asMap.remove(o);
        if (collection == null) {
            return null;
        }
        MultiMapBase multimap = this.backingMultimap;
        ((RegisterDeviceRemoteContinuation) multimap).getClass();
        // The caller gets a detached copy. The stored collection is then emptied and its size
        // subtracted from modCount, so removing a key that holds 3 values lowers the count by 3.
        ArrayList list = new ArrayList<>(3);
        list.addAll(collection);
        int size = collection.size();
        multimap.modCount -= size;
        collection.clear();
        return list;
    }

    @Override
    public final int size() {
        return asMap.size();
    }

    @Override
    public final String toString() {
        return asMap.toString();
    }
}
