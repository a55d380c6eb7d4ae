/*
 * Stores three transactions in a Realm-backed AccountTransactionRepository and binds it as the
 * search module's CustomerAddressDataSource. It then queries the stored transactions through
 * SearchResultMapper, SearchDateRangeQuery and SavedKeyProvider. DateSource and ExpiryProvider
 * both return the same fixed moment, so the expected ranges do not depend on the clock. Every
 * criterion of a RecentSearch must match: the merchant alone finds both coffee purchases, and
 * adding the work tag keeps one. Results come newest first, and an optional SearchRange limits
 * them to whole days.
 */
package app.di26

import account.timeline.AccountTransaction
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.clock.DateSource
import app.di12.TransactionFilterFactory
import app.mapper.AccountTransactionMapper
import app.repository.AccountTransactionRepository
import app.search.recent.SavedKeyProvider
import app.search.recent.SearchDateRangeQuery
import app.search.recent.SearchResultMapper
import app.search3.RecentSearchFilter
import app.search5.SearchRange
import app.session.ExpiryProvider
import datasource.CustomerAddressDataSource
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The smart search over the stored transactions, as the search module joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {

    /**
     * Noon in the system zone on the given date, so the instant stays inside that calendar day
     * when read back locally.
     */
    private fun day(text: String) = Date.from(LocalDate.parse(text).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    /**
     * Only the id, merchant name, tags and date vary, and all transactions share one location.
     */
    private fun transaction(id: Long, name: String, tags: List<String>, date: String) = AccountTransaction(
        id, 1, 1, AccountTransaction.Merchant(name, null), AccountTransaction.Location("GB", "Leeds", "Leeds Station"), 0, "TRX",
        name, null, "PURCHASE", "D", "GBP", "1.00", "GBP", "1.00", "GBP", "1.00", "****1234", 1, null, tags, null, 0.0,
        null, day(date), null, "P", null, 0.0, null
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun searchFiltersStoredTransactionsByCriteriaAndDays() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("smart-search.realm").build())
        // Built directly rather than through Koin, so rows exist before the graph starts.
        // Unconfined runs its Realm work on the calling thread.
        val store = AccountTransactionRepository("uniqueId", AccountTransactionDTO::class.java,
            AccountTransactionMapper(), Dispatchers.Unconfined)
        store.insertAll(listOf(
            transaction(1, "Coffee House", listOf("coffee"), "2024-03-05"),
            transaction(2, "Coffee House", listOf("coffee", "work"), "2024-04-10"),
            transaction(3, "Book Corner", listOf("books"), "2024-04-30"),
        ))
        // The moment both clock bindings return, one day after the latest stored transaction.
        val now = day("2024-05-01")
        startKoin {
            modules(AppModule.appModule, module {
                single<CustomerAddressDataSource> { store }
                // TransactionFilterFactory is passed as the definition itself, so Koin calls it on
                // every RecentSearchFilter lookup.
                factory<RecentSearchFilter>(definition = TransactionFilterFactory)
                factory<DateSource> { DateSource { now } }
                factory<ExpiryProvider> { ExpiryProvider { now } }
            })
        }
        val koin = GlobalContext.get()
        // A merchant criterion that matches both Coffee House rows, ids 1 and 2.
        val coffee = RecentSearch("r", mutableListOf(SearchCriterion("Coffee House", CriterionType.MERCHANT)))

        val results = koin.get<SearchResultMapper>()
        // No range: both coffee rows come back, the April one (id 2) before the March one (id 1).
        assertEquals(listOf(2L, 1L), results.observeResults(coffee, null).first().map { it.id })
        val april = SearchRange(LocalDate.parse("2024-04-01"), LocalDate.parse("2024-04-30"))
        // The April range keeps only id 2, because id 1 falls in March.
        assertEquals(listOf(2L), results.observeResults(coffee, april).first().map { it.id })
        coffee.addCriterion(SearchCriterion("work", CriterionType.TAG))
        // With the work tag added, id 1 lacks a matching tag and drops out, so criteria combine as
        // "and".
        assertEquals(listOf(2L), results.observeResults(coffee, null).first().map { it.id })

        // a single day counts the whole day; the calendar runs from the oldest transaction to now
        val books = RecentSearch("b", mutableListOf(SearchCriterion("Book Corner", CriterionType.MERCHANT)))
        // The start is the book row's day and the end is null. The row at noon that day still
        // counts, giving 1.
        assertEquals(1, koin.get<SearchDateRangeQuery>().observeInDateRange(books, LocalDate.parse("2024-04-30"), null).first())
        // Both ends are exact instants, the earliest row's noon timestamp and the fixed now,
        // compared as a Pair.
        assertEquals(day("2024-03-05") to now, koin.get<SavedKeyProvider>().getSavedKey())
    }
}
