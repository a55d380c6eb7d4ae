/*
 * Keeps each key's values in a collection held in a map. modCount rises by one for every value put
 * actually adds. Both fields are transient, so default Java serialization skips them.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MultiMapBase extends AbstractMultimap implements Serializable {
    public transient Map map;
    public transient int modCount;

    @Override
    public final boolean put(Object obj, Long l) {
        Map map = this.map;
        Collection collection = (Collection) map.get(obj);
        if (collection != null) {
            // An existing collection may refuse the value. In that case modCount is unchanged and
            // put returns false.
            if (collection.add(l)) {
                this.modCount++;
                return true;
            }
        } else {
            // A new key gets an ArrayList of initial capacity 3, stored in the map only after the
            // value is in it.
            ArrayList arrayList = new ArrayList(3);
            if (arrayList.add(l)) {
                this.modCount++;
                map.put(obj, arrayList);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        }
        return false;
    }
}
