package app.domain.timeline;

import java.util.Comparator;

import k0.s1_2;

import account.timeline.Timestamped;

/**
 * Compares items by timestamp. Every element must implement Timestamped, or the cast throws.
 */
public final class AscendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return s1_2.e(((Timestamped) obj).getTimestamp(), ((Timestamped) obj2).getTimestamp());
    }
}
