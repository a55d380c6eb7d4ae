package jaja.co.uk.presentation.screens.smartsearch

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import config.BackendClients
import dates.toLocalDate
import domain.sync.Refresher
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The smart search's date-range picker over the transactions synced from the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartSearchActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** The date-range picker: the apply button's hint counts the search's transactions in the range. */
    @Test
    fun aRangeNarrowsTheResults() {
        startApp("smart-search-range.realm")
        val transaction = clients.backend.state.customer.transactions.first()
        val day = transaction.date.toLocalDate()
        val search = RecentSearch("s", mutableListOf(SearchCriterion(transaction.merchant, SearchCriterion.CriterionType.MERCHANT)))
        val inRange = clients.backend.state.customer.transactions.count { it.merchant == transaction.merchant && it.date.toLocalDate() == day }

        val intent = Intent(ApplicationProvider.getApplicationContext(), TransactionsRangeActivity::class.java)
            .putExtra("search", search).putExtra("start_date", day).putExtra("end_date", day)
        val activity = Robolectric.buildActivity(TransactionsRangeActivity::class.java, intent).setup().get()
        val button = activity.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
        clients.idleUntil { button.primaryTextHint != null }
        assertEquals(activity.resources.getQuantityString(R.plurals.transaction_range_results_count, inRange, inRange), button.primaryTextHint)

        // A day before the first transaction holds none of them.
        val empty = Robolectric.buildActivity(TransactionsRangeActivity::class.java,
            Intent(intent).putExtra("start_date", day.minusYears(5)).putExtra("end_date", day.minusYears(5))).setup().get()
        val emptyButton = empty.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
        clients.idleUntil { emptyButton.primaryTextHint != null }
        assertEquals(activity.resources.getQuantityString(R.plurals.transaction_range_results_count, 0, 0), emptyButton.primaryTextHint)
    }

    private fun startApp(realm: String) {
        clients.startLoggedIn(realm)
        runBlocking { GlobalContext.get().get<Refresher>().refresh() }
    }

}
