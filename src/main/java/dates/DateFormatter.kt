package dates

import java.util.Date

/** Dates written in a given pattern, as the consent screens show them. */
object DateFormatter {
    fun format(pattern: String, date: Date): String = formatDate(pattern, date)
}
