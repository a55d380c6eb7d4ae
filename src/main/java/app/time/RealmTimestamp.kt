/*
 * Gives Realm's RealmInstant a plain value form that orders and compares by seconds first, then by
 * nanoseconds within that second.
 */
package app.time

import io.realm.kotlin.types.RealmInstant

class RealmTimestamp (
    override val epochSeconds: Long,
    override val nanosecondsOfSecond: Int
) : RealmInstant{

    /**
     * For example, (5, 10) against (5, 20) ties on seconds, so the nanosecond comparison gives a
     * negative result.
     */
    override fun compareTo(other: RealmInstant): Int {
        return if (this.epochSeconds < other.epochSeconds) -1
        else if (this.epochSeconds > other.epochSeconds) 1
        else this.nanosecondsOfSecond.compareTo(other.nanosecondsOfSecond)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another RealmTimestamp can be equal, while compareTo accepts any RealmInstant.
        if (other !is RealmTimestamp) return false

        return this.epochSeconds == other.epochSeconds
                && this.nanosecondsOfSecond == other.nanosecondsOfSecond
    }

    override fun hashCode(): Int {
        // For example, seconds 1 and nanoseconds 2 give 31 * 1 + 2 = 33.
        var result = epochSeconds.hashCode()
        result = 31 * result + nanosecondsOfSecond
        return result
    }

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"

}
