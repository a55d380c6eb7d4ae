/*
 * Abstract map base that builds its entrySet and values views on first request and caches them in
 * transient fields. Later calls return the same view objects, and the cached views are left out of
 * serialization.
 */
package app.model;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class MapViews extends AbstractMap {
    public transient d_2 entrySetView;
    public transient n0_2 valuesView;

    @Override
    public final Set entrySet() {
        d_2 entrySet = this.entrySetView;
        if (entrySet == null) {
            // entrySet casts this to f_2, so a subclass that is not an f_2 throws
            // ClassCastException on the first call.
            f_2 asMapView = (f_2) this;
            entrySet = new d_2(asMapView);
            this.entrySetView = entrySet;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        n0_2 values = this.valuesView;
        if (values == null) {
            values = new n0_2(this);
            this.valuesView = values;
        }
        return values;
    }
}
