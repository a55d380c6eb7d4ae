/*
 * Fills each month's header with the month name and year. The calendar creates one
 * HeaderViewHolder per header view and calls bind with the month to show.
 */
package app.calendar.views

import android.view.View
import android.widget.TextView
import jaja.asda.co.uk.R
import java.util.Locale
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

class MonthHeaderBinder : MonthHeaderFooterBinder<MonthHeaderBinder.HeaderViewHolder> {

    override fun create(view: View) = HeaderViewHolder(view)

    override fun bind(container: HeaderViewHolder, month: CalendarMonth) {
        // The enum name, such as MARCH, is lowercased and its first letter titlecased in the
        // default locale, giving "March 2024"; the name itself stays English.
        val text = month.yearMonth.month.name.lowercase().replaceFirstChar {
            val locale = Locale.getDefault()
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        } + " ${month.yearMonth.year}"
        container.headerText.text = text
    }

    inner class HeaderViewHolder(view: View) : ViewContainer(view) {
        val headerText: TextView = view.findViewById(R.id.calendarHeaderText)
    }
}
