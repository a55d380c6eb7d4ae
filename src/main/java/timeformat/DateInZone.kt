package timeformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Formats [date] with [format] in [timeZone]; [message] names the value if the result is null. */
fun formatDateInZone(timeZone: String, format: SimpleDateFormat, date: Date, message: String = "format(...)"): String {
    format.timeZone = TimeZone.getTimeZone(timeZone)
    return checkNotNull(format.format(date)) { message }
}

/** The extension form the timeline rows call on their format. */
fun SimpleDateFormat.formatDateInZone(timeZone: String, date: Date): String = formatDateInZone(timeZone, this, date)

/** The date formatting that the first commit reaches through its display-utilities object. */
object DateInZone {
    fun formatDateInZone(timeZone: String, format: SimpleDateFormat, date: Date, message: String = "format(...)") =
        timeformat.formatDateInZone(timeZone, format, date, message)
}
