/*
 * Starts the transactions range flow by reading an optional start date, an optional end date and a
 * required RecentSearch from the launching intent. It uses the typed extra getters on API 33 and
 * later, and casts the untyped result on older versions. The two dates are wrapped in
 * LocalDateWrapper and handed, with the search, to the range graph as its start destination's
 * arguments.
 */
package jaja.co.uk.presentation.screens.smartsearch.calendar

import android.os.Build
import android.os.Parcelable
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RecentSearch
import java.time.LocalDate
import app.menu.ToolbarActivity

class TransactionsRangeActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // Typed extra getters are only available from API 33
        val startDate = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("start_date", LocalDate::class.java)
            } else {
                it.getSerializableExtra("start_date") as? LocalDate
            }
        } as? LocalDate
        val endDate = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("end_date", LocalDate::class.java)
            } else {
                it.getSerializableExtra("end_date") as? LocalDate
            }
        } as? LocalDate
        val search = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("search", RecentSearch::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("search") as? RecentSearch
            }
        }
        // A missing search throws IllegalStateException here, so the graph is never set up without
        // one.
        checkNotNull(search) { "Recent search is missing" }

        // The dates are wrapped even when absent, so a missing extra arrives as
        // LocalDateWrapper(null) rather than as a missing argument.
        val args = TransactionsRangeFragmentArgs(
            search,
            LocalDateWrapper(startDate),
            LocalDateWrapper(endDate)
        ).toBundle()
        navController.setGraph(R.navigation.graph_transactions_range, args)
    }
}
