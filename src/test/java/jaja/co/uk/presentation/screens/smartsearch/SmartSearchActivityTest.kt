/*
 * Exercises the transaction date-range picker of smart search. Each test logs in with its own
 * realm and runs the Refresher so the back end's transactions are synced into the app before any
 * screen opens. The first test builds TransactionsRangeActivity directly from an intent with a
 * one-merchant search and a one-day range. It compares the apply button's hint with a plural built
 * from the back end's own count. The second opens the picker from the search results, picks a day,
 * relays the result back by hand and waits until every listed transaction falls on that day.
 */
package jaja.co.uk.presentation.screens.smartsearch

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.timeline.AccountTransaction
import app.searchresults.timeline.SearchTimelineSectionFragment
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment
import jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader.SmartSearchHeaderFragment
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
        // first() throws if the realm's customer has no transactions.
        val transaction = clients.backend.state.customer.transactions.first()
        val day = transaction.date.toLocalDate()
        // A search named s with one criterion: the merchant of that transaction.
        val search = RecentSearch("s", mutableListOf(SearchCriterion(transaction.merchant, SearchCriterion.CriterionType.MERCHANT)))
        // The expected hint count is the number of transactions with the same merchant on the same
        // day. If three match, the hint is the plural text for 3.
        val inRange = clients.backend.state.customer.transactions.count { it.merchant == transaction.merchant && it.date.toLocalDate() == day }

        val intent = Intent(ApplicationProvider.getApplicationContext(), TransactionsRangeActivity::class.java)
            .putExtra("search", search).putExtra("start_date", day).putExtra("end_date", day)
        val activity = Robolectric.buildActivity(TransactionsRangeActivity::class.java, intent).setup().get()
        val button = activity.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
        // The hint is filled once the count is worked out, so the wait ends when it is no longer
        // null.
        clients.idleUntil { button.primaryTextHint != null }
        assertEquals(activity.resources.getQuantityString(R.plurals.transaction_range_results_count, inRange, inRange), button.primaryTextHint)

        // A day before the first transaction holds none of them.
        val empty = Robolectric.buildActivity(TransactionsRangeActivity::class.java,
            Intent(intent).putExtra("start_date", day.minusYears(5)).putExtra("end_date", day.minusYears(5))).setup().get()
        // The second picker uses the same search moved five years earlier, where no transaction
        // falls.
        val emptyButton = empty.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
        clients.idleUntil { emptyButton.primaryTextHint != null }
        // Quantity 0 selects the plural form for zero results.
        assertEquals(activity.resources.getQuantityString(R.plurals.transaction_range_results_count, 0, 0), emptyButton.primaryTextHint)
    }

    /** From the search results, the range picker opens with no range yet, and a day picked there narrows the results to it. */
    @Test
    fun theRangePickerOpensFromTheResultsAndFilters() {
        startApp("smart-search-range-picker.realm")
        // The latest transaction, so its day is one the picker can show. maxBy throws if there are
        // none.
        val transaction = clients.backend.state.customer.transactions.maxBy { it.date }
        val search = Robolectric.buildActivity(SmartSearchActivity::class.java).setup().get()
        val header = search.supportFragmentManager.fragments.filterIsInstance<SmartSearchHeaderFragment>().single()
        // The header's query row is bound asynchronously, so its holder must exist before text is
        // set.
        clients.idleUntil { header.adapter.queryHolder != null }
        // Typing the first four characters of the merchant asks for suggestions. substring throws
        // for a merchant shorter than four characters.
        header.adapter.queryHolder!!.queryInput.setText(transaction.merchant.substring(0, 4))
        val criteria = search.findViewById<RecyclerView>(R.id.rvSearchCriteria1)
        // More than one item must be listed, since position 1 is clicked next.
        clients.idleUntil { (criteria.adapter?.itemCount ?: 0) > 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        criteria.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The range-picker button is shown only once a criterion has been chosen.
        clients.idleUntil { search.findViewById<View>(R.id.btnOpenSearchRangePicker)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.findViewById<View>(R.id.btnOpenSearchRangePicker).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is started for a result, and its intent is captured to build it by hand.
        val opened = shadowOf(search).nextStartedActivityForResult

        val picker = Robolectric.buildActivity(TransactionsRangeActivity::class.java, opened.intent).setup().get()
        val day = transaction.date.toLocalDate()
        // Measures the picker at 1080 pixels wide and up to 4000 high, then walks every view depth
        // first for a tvCalendarDay whose text is the day of the month. It returns that view's
        // parent as the cell to click, or null if none is bound yet.
        fun dayCell(): View? {
            picker.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
            fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            return all(picker.window.decorView).firstOrNull { it.id == R.id.tvCalendarDay && (it as TextView).text == day.dayOfMonth.toString() }?.parent as View?
        }
        clients.idleUntil { dayCell() != null }
        dayCell()!!.performClick()
        val apply = picker.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)
        // The apply button is enabled only once a day has been picked.
        clients.idleUntil { apply.viewBinding.primaryButton.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        apply.viewBinding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Hands the picker's result back to the search activity, since Robolectric does not
        // deliver it by itself.
        shadowOf(search).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The results fragment sits inside the nav host, and single() throws unless there is
        // exactly one.
        val results = search.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        // Kept outside the loop so each poll's list replaces the last one.
        var listed = emptyList<AccountTransaction>()
        clients.idleUntil {
            listed = results.childFragmentManager.fragments.filterIsInstance<SearchTimelineSectionFragment>()
                .flatMap { page -> page.adapter?.items.orEmpty().mapNotNull { it.entity as? AccountTransaction } }
            // An empty list does not count as filtered, so the wait also needs at least one
            // transaction, all on the picked day.
            listed.isNotEmpty() && listed.all { it.timestamp.toLocalDate() == day }
        }
    }

    private fun startApp(realm: String) {
        clients.startLoggedIn(realm)
        // Syncs the back end's data into the app before any screen is opened.
        runBlocking { GlobalContext.get().get<Refresher>().refresh() }
    }

}
