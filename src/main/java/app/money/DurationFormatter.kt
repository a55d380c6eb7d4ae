/*
 * Turns a count of seconds into a localized days, hours and minutes string from Android plural
 * resources, rounding up to whole minutes. formatDuration splits the total into days, hours,
 * minutes and leftover seconds. When the value is under a minute short of a day or hour boundary,
 * it rounds up to that boundary and clears the smaller units. The units that end up non-zero are
 * joined with spaces.
 */
package app.money

import android.content.Context
import jaja.asda.co.uk.R
import java.util.concurrent.TimeUnit

class DurationFormatter(val context: Context) {
    fun formatDuration(seconds: Long): String {
        val days = TimeUnit.SECONDS.toDays(seconds)
        val secondsAfterDays = seconds - TimeUnit.DAYS.toSeconds(days)
        val hours = TimeUnit.SECONDS.toHours(secondsAfterDays)
        val secondsAfterHours = secondsAfterDays - TimeUnit.HOURS.toSeconds(hours)
        val minutes = TimeUnit.SECONDS.toMinutes(secondsAfterHours)
        val secondsAfterMinutes = secondsAfterHours - TimeUnit.MINUTES.toSeconds(minutes)
        // This is the count of seconds within the current day, the base for the time to the next
        // day and the next hour.
        val secondsWithoutGreaterUnits =
            (TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(minutes) + secondsAfterMinutes)
        val timeToNextDay = TimeUnit.DAYS.toSeconds(1) - secondsWithoutGreaterUnits
        val timeToNextHour = TimeUnit.HOURS.toSeconds(1) - (secondsWithoutGreaterUnits - TimeUnit.HOURS.toSeconds(hours))
        val timeToNextMinute = 60 - secondsAfterMinutes

        var adjustedDays: Long = days
        var adjustedHours = hours
        var adjustedMinutes = minutes

        // Round up if less than a minute until rounding to next higher unit
        if (timeToNextDay in 1 until 60) {
            adjustedDays += 1
            adjustedHours = 0
            adjustedMinutes = 0
        } else if (timeToNextHour in 1 until 60) {
            adjustedHours += 1
            if (adjustedHours == 24L) {
                adjustedDays += 1
                adjustedHours = 0
            }
            adjustedMinutes = 0
        } else if (timeToNextMinute in 1 until 60) {
            adjustedMinutes += 1
            if (adjustedMinutes == 60L) {
                adjustedHours += 1
                if (adjustedHours == 24L) {
                    adjustedDays += 1
                    adjustedHours = 0
                }
                adjustedMinutes = 0
            }
        } else if (secondsAfterMinutes >= 1) {
            adjustedMinutes += 1
        }

        val sb = StringBuilder()
        val intDays = adjustedDays.toInt()
        val intHours = adjustedHours.toInt()
        val intMinutes = adjustedMinutes.toInt()

        if (intDays > 0) {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument.
            sb.append(context.resources.getQuantityString(R.plurals.quantity_of_days, intDays, intDays))
        }
        if (intHours > 0) {
            if (sb.isNotEmpty()) sb.append(" ")
            sb.append(context.resources.getQuantityString(R.plurals.quantity_of_hours, intHours, intHours))
        }
        if (intMinutes > 0) {
            if (sb.isNotEmpty()) sb.append(" ")
            sb.append(context.resources.getQuantityString(R.plurals.quantity_of_minutes, intMinutes, intMinutes))
        }

        // Zero seconds leaves every unit at zero and gives an empty string.
        return sb.toString()
    }
}
