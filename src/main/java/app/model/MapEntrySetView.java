/*
 * Entry-set view over an AsMapView. contains() checks the owner's map entries, iteration goes
 * through EntryIterator, and remove() drops a matching key from the backing multimap's map, clears
 * its values and subtracts their count from modCount.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractEntrySet {
    public final AsMapView owner;

    public MapEntrySetView(AsMapView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean contains(Object obj) {
        // getClass() throws NullPointerException early if entrySet() returned null.
        Collection entries = owner.map.entrySet();
        entries.getClass();
        boolean contained = false;
        try {
            contained = entries.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // Unsupported keys count as not contained.
        }
        return contained;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(owner);
    }

    @Override
    public final boolean remove(Object obj) {
        // contains() returns false for objects the map rejects, so they leave remove() with no
        // change.
        if (!contains(obj)) {
            return false;
        }
        // contains() returned true, so obj matched an entry of the map and the cast holds.
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        MultiMapBase multiMapBase = owner.backingMultimap;
        Object key = entry.getKey();
        Map map = multiMapBase.map;
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // Unsupported keys are treated as absent.
        }
        // values is null when the key was absent or rejected; remove() still returns true because
        // the containment test passed.
        Collection values = (Collection) removed;
        if (values != null) {
            int size = values.size();
            values.clear();
            // E.g. removing a key with two values lowers modCount by 2, the same bookkeeping as
            // EntryIterator.remove.
            multiMapBase.modCount -= size;
        }
        return true;
    }
}
