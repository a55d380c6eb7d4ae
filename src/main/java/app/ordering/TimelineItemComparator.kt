package app.ordering

import account.timeline.Timestamped
import app.timeline2.TimelineEntity

/**
 * Orders timeline entries newest first, by the moment of the transaction or activity each holds,
 * the order in which the store hands transactions out. [kind] is the comparator's case number; 1
 * is the only one the timeline uses.
 */
class TimelineItemComparator(val kind: Int) : Comparator<TimelineEntity> {
    override fun compare(first: TimelineEntity, second: TimelineEntity): Int =
        (second.entity as Timestamped).timestamp.compareTo((first.entity as Timestamped).timestamp)
}
