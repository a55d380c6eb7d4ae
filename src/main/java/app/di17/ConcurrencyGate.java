/*
 * Holds one shared TimelineItemComparator, built with the argument 1.
 */
package app.di17;

import app.ordering.TimelineItemComparator;

public final class ConcurrencyGate {
    public final TimelineItemComparator comparator = new TimelineItemComparator(1);
}
