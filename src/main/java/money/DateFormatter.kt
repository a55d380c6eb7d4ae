package money

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The label of a timeline month tab, such as "March 2026". */
object DateFormatter {
    private val monthFormat = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK)

    fun format(date: LocalDate): String = monthFormat.format(date)
}
