/*
 * Drives the smart-search screens under Robolectric against a local back end reached through
 * BackendClients. Each test logs in on its own Realm file and then refreshes through Koin's
 * Refresher. One test types the first four characters of the first synced transaction's merchant
 * into the header, waits for that merchant to appear in the criteria list, taps it and collects
 * merchant names from the result pages. The other starts from a transaction's detail screen and
 * checks that the intent it starts opens the smart search on the results, with that merchant as
 * the one applied criterion. Koin and the clients are torn down after each test.
 */
package jaja.co.uk.presentation.screens.smartsearch

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import config.BackendClients
import domain.sync.Refresher
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment
import jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader.SmartSearchHeaderFragment
import jaja.co.uk.presentation.screens.transaction.TransactionActivity
import kotlinx.coroutines.runBlocking
import account.timeline.AccountTransaction
import app.searchresults.timeline.SearchTimelineSectionFragment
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

/**
 * The smart search: part of a merchant's name typed in the header finds that merchant among the
 * transactions synced from the back end, and picking it opens the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartSearchQueryTest {

    /**
     * One set of back-end clients per test instance. Tests read its backend state to know which
     * transactions exist, and tearDown closes it.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test does not see this test's bindings.
        stopKoin()
        clients.close()
    }

    @Test
    fun aQueryFindsATransaction() {
        // A separate Realm file name per test keeps the two tests' synced data apart.
        startApp("smart-search-query.realm")
        // The merchant comes from the back end's state, not from the UI, so the expected value
        // does not depend on what the screen renders.
        val merchant = clients.backend.state.customer.transactions.first().merchant

        val activity = Robolectric.buildActivity(SmartSearchActivity::class.java).setup().get()
        val header = activity.supportFragmentManager.fragments.filterIsInstance<SmartSearchHeaderFragment>().single()
        // The query holder exists only once the header adapter has bound its row, so the test
        // waits for it before touching the input.
        clients.idleUntil { header.adapter.queryHolder != null }
        // Only a prefix is typed, so the match must come from the search itself. For example,
        // "Coff" is typed for "Coffee House". The merchant name needs at least four characters, or
        // substring throws.
        header.adapter.queryHolder!!.queryInput.setText(merchant.substring(0, 4))

        val criteria = activity.findViewById<RecyclerView>(R.id.rvSearchCriteria1)
        // More than one row is needed because row 0 is the header, so a count of 1 means no
        // merchant row has appeared yet.
        clients.idleUntil { (criteria.adapter?.itemCount ?: 0) > 1 }
        // Row 0 is the merchants' header, row 1 the first merchant found.
        val found = criteria.findViewHolderForAdapterPosition(1)!!.itemView
        // The whole name is compared, so the first merchant row must be this merchant and not just
        // any merchant sharing the prefix.
        assertEquals(merchant, found.findViewById<android.widget.TextView>(R.id.tvCriteriaSearch).text.toString())

        // Past the click debounce interval (the device clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        found.performClick()
        // Declared outside the wait so the last collected names are still available for the
        // assertion after idleUntil returns.
        var listed = emptyList<String>()
        clients.idleUntil {
            // singleOrNull yields null until navigation has placed the results fragment in the nav
            // host, so the condition turns false instead of throwing.
            val results = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().singleOrNull()
            // Merchant names come from every timeline page's adapter items. Entities that are not
            // AccountTransaction, or that have no merchant name, are skipped.
            listed = results?.childFragmentManager?.fragments.orEmpty().filterIsInstance<SearchTimelineSectionFragment>()
                .flatMap { page -> page.adapter?.items.orEmpty().mapNotNull { (it.entity as? AccountTransaction)?.merchant?.name } }
            listed.isNotEmpty()
        }
        // The results hold that merchant's transactions alone, of the six the back end holds.
        assertEquals(setOf(merchant), listed.toSet())
    }

    /** A tap on a transaction's header opens the search of its merchant, straight on the results. */
    @Test
    fun aTransactionOpensTheSearchOfItsMerchant() {
        // This test uses a different Realm file from the query test.
        startApp("smart-search-transaction.realm")
        val transaction = clients.backend.state.customer.transactions.first()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The detail screen is given the back end's transaction id with an "f:" prefix in front of
        // it.
        val details = Robolectric.buildActivity(TransactionActivity::class.java,
            Intent(app, TransactionActivity::class.java).putExtra("transactionId", "f:${transaction.id}")).setup().get()
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric records the intent this tap starts instead of launching it, so the intent is
        // read back from the application's shadow.
        details.findViewById<View>(R.id.llTransactionInfo).performClick()
        // nextStartedActivity is null if the tap started nothing, and then the component check
        // below fails on the !!.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SmartSearchActivity::class.java.name, started.component!!.className)

        // The recorded intent is replayed into a real SmartSearchActivity so that its extras drive
        // the screen.
        val activity = Robolectric.buildActivity(SmartSearchActivity::class.java, started).setup().get()
        // The wait ends once a SearchResultFragment is among the nav host's children.
        clients.idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.any { it is SearchResultFragment }
        }
        val header = activity.supportFragmentManager.fragments.filterIsInstance<SmartSearchHeaderFragment>().single()
        // A list is compared, so the applied criteria must be exactly one MERCHANT criterion equal
        // to the transaction's merchant, with nothing extra.
        assertEquals(listOf(SearchCriterion(transaction.merchant, SearchCriterion.CriterionType.MERCHANT)),
            header.viewModel.appliedSearchCriteria.value)
    }

    /**
     * GlobalContext.get() relies on the Koin context being in place after startLoggedIn, so these
     * two calls must run in this order. runBlocking holds the test thread until the refresh
     * returns, which puts the transactions in the local store before any screen reads them.
     */
    private fun startApp(realm: String) {
        clients.startLoggedIn(realm)
        runBlocking { GlobalContext.get().get<Refresher>().refresh() }
    }

}
