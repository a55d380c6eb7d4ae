package app.calendar.views

import android.view.View
import android.widget.TextView
import jaja.asda.co.uk.R
import java.util.Locale
import app.monthoptions.b_2
import re.h_2
import re.k_2

class MonthHeaderBinder : h_2<MonthHeaderBinder.HeaderViewHolder> {

    override fun a(view: View) = HeaderViewHolder(view)

    override fun b(container: HeaderViewHolder, month: b_2) {
        // The enum name is English whatever the locale, so JANUARY becomes "January". Only the
        // capitalisation uses the default locale.
        val text = month.b.month.name.lowercase().replaceFirstChar {
            val locale = Locale.getDefault()
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        } + " ${month.a}"
        container.headerText.text = text
    }

    inner class HeaderViewHolder(view: View) : k_2(view) {
        val headerText: TextView = view.findViewById(R.id.calendarHeaderText)
    }
}
