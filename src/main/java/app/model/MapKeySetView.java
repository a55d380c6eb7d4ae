/*
 * Key-set view that answers membership, emptiness and size live from the backing map.
 */
package app.model;

import java.util.Map;

public class MapKeySetView extends AbstractKeySet {
    public final Map map;

    public MapKeySetView(Map map) {
        // getClass() throws NullPointerException on a null map, so the view fails at construction.
        map.getClass();
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
