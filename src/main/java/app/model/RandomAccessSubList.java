/*
 * WrappedList that also implements RandomAccess, forwarding all four constructor arguments to
 * WrappedList unchanged.
 */
package app.model;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedList implements RandomAccess {
    public RandomAccessSubList(MultiMapBase multimap, Object key, List list, AbstractMultiView ancestor) {
        super(multimap, key, list, ancestor);
    }
}
