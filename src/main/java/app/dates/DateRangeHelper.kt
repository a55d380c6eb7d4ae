package app.dates

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Date pickers report a day as the epoch millis of its start in UTC; the selectable-date checks
 * compare it with bounds built in the device's zone.
 */
class DateRangeHelper(private val zone: ZoneId = ZoneId.systemDefault()) {

    /** The start, in the device's zone, of the UTC day that [millis] falls on. */
    fun epochMillisToSystemInstant(millis: Long): Instant =
        Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(zone).toInstant()
}
