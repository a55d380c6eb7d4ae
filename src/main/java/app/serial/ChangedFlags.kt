package app.serial

import android.content.res.Resources
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Dp to pixel conversion of the shared widgets, at the screen's density. */
object ChangedFlags {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    /** The name of a timeline month section, as "March 2024". */
    @JvmStatic
    fun formatMonth(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK))
}
