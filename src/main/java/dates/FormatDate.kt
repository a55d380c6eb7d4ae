package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date in [pattern], in UTC with English month names, as the payments screens show it. */
fun formatDate(pattern: String, date: Date): String =
    timeformat.formatDateInZone("UTC", SimpleDateFormat(pattern, Locale.US), date)
