package dates

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The date in [format] and [timeZone], as the home banners show it. */
fun Date.formatDateInZone(timeZone: String, format: java.text.SimpleDateFormat): String =
    timeformat.formatDateInZone(timeZone, format, this)

fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
