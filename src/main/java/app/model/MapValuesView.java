/*
 * Live view over a map's values. Reads, clear and iteration go straight to the map. Removals first
 * try AbstractCollection's versions, which remove through the iterator. If that throws
 * UnsupportedOperationException, the fallback removes entries from the map by key.
 */
package app.model;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
    public final Map map;

    public MapValuesView(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Hands the map's entry-set iterator to MapValuesIterator.
        return new MapValuesIterator(this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        // AbstractCollection removes through iterator().remove(). When that is unsupported, the
        // catch removes by key on the map instead.
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException e) {
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Only the first matching entry is removed. Returning right after map.remove also
                // stops iterating an entry set that the map has just changed.
                if (com.google.gson.internal.c_2.K(obj, entry.getValue())) {
                    map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // getClass() makes a null collection fail with NullPointerException before any change.
        collection.getClass();
        try {
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered first and removed afterwards through keySet, so the map is not
            // modified while iterating itself. For example, {a=1, b=2, c=1} with [1] removes a and
            // c.
            HashSet hashSet = new HashSet();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return map.keySet().removeAll(hashSet);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Gathers the keys whose values are in the collection. keySet().retainAll then drops
            // every other key, so {a=1, b=2} with [2] keeps only b.
            HashSet hashSet = new HashSet();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return map.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
