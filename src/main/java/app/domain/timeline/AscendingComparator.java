/*
 * Orders Timestamped items by timestamp, oldest first; compareValues ranks a null timestamp before
 * any non-null one.
 */
package app.domain.timeline;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import account.timeline.Timestamped;

public final class AscendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Timestamped) obj).getTimestamp(), ((Timestamped) obj2).getTimestamp());
    }
}
