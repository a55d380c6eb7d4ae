/*
 * Equality, hash code and text of the multimap all go through its map view, so two MultiMaps of
 * any class with equal map views count as equal.
 */
package app.model;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements MultiMap {
    public transient f_2 asMapView;
    public transient h_2 keySetView;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MultiMap) {
            return asMap().equals(((MultiMap) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final Map asMap() {
        // Built once and cached; the cast means a subclass that is not n_2 throws
        // ClassCastException here on first use.
        f_2 asMapView = this.asMapView;
        if (asMapView == null) {
            asMapView = new f_2((n_2) this, ((n_2) this).c);
            this.asMapView = asMapView;
        }
        return asMapView;
    }

    @Override
    public final Set keySet() {
        // Cached the same way as the map view.
        h_2 keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new h_2((n_2) this, ((n_2) this).c);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override
    public final String toString() {
        return ((f_2) asMap()).c.toString();
    }
}
