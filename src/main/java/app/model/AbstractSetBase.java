/*
 * Gives immutable sets Set-contract equality and hashing built from size, containsAll and
 * iteration, so any Set holding the same elements compares equal whatever its class.
 */
package app.model;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends AbstractImmutableCollection implements Set {
    public transient ImmutableList cachedList;

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                int size = size();
                int size2 = set.size();
                // If containsAll throws on a rejected element type or a null, the exception is
                // caught and the result stays false.
                if (size == size2 && containsAll(set)) {
                    z = true;
                }
            } catch (NullPointerException e) {
            } catch (ClassCastException e) {
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next != null) {
                // Nulls add nothing, element order does not matter, and the int sum wraps on
                // overflow.
                i = next.hashCode() + i;
            }
        }
        return i;
    }
}
