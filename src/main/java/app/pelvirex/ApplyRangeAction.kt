/*
 * Sends the chosen date range back to the screen that opened this one. When invoked, it reads the
 * range last held by the view model's resultsCount LiveData. If the host activity is a
 * TransactionsRangeActivity, it sets the range as an OK result and finishes.
 */
package app.pelvirex

import android.app.Activity
import android.content.Intent
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeActivity
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeFragment
import java.time.LocalDate

class ApplyRangeAction(private val fragment: TransactionsRangeFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing until a non-null range has reached resultsCount, because that LiveData
        // filters out null ranges.
        fragment.viewModel.resultsCount.value.value?.let { (startDate: LocalDate?, endDate: LocalDate?) ->
            (fragment.activity as? TransactionsRangeActivity)?.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("start_date", startDate)
                    putExtra("end_date", endDate)
                })
                finish()
            }
        }
    }
}
