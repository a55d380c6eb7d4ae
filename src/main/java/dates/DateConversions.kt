package dates

import java.time.LocalDate
import java.util.Date

/** Date conversions of the timeline store: a day of the device zone, and the id of a month's row. */
object DateConversions {
    fun toLocalDate(date: Date): LocalDate = date.toLocalDate()

    /** The id a timeline month is stored under: its first day, as yyyy-MM-dd. */
    fun monthId(firstDay: LocalDate): String = firstDay.toString()
}
