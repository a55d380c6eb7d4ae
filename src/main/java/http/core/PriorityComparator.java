/*
 * Comparator that casts both arguments to jg.i_2 and passes their c fields to k0.s1_2.e, second
 * argument first.
 */
package http.core;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return k0.s1_2.e(((jg.i_2) obj2).c, ((jg.i_2) obj).c);
    }
}
