package app.money

import android.content.Context
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The text that tells how much of the minimum repayment is still due, and by when. */
class OptionsRouter(private val context: Context, private val amountFormatter: AmountFormatter) {
    fun format(amount: Double, dueDate: Date): String = context.getString(
        R.string.repayment_label_minimum_due_by,
        amountFormatter.format(amount),
        SimpleDateFormat("d MMMM", Locale.UK).format(dueDate)
    )
}
