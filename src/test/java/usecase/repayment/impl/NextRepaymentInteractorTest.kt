/*
 * Tests NextRepaymentInteractor.refresh with in-memory fakes. The statement source answers a given
 * NextRepayment, and the data source keeps the stored repayment in a MutableStateFlow. The
 * settings store hands out one shared CustomerSettings.Values that starts with
 * nextRepaymentDisabled true. One test refreshes over an existing stored repayment and the other
 * over none; both check the stored value and whether the setting changed.
 */
package usecase.repayment.impl

import api.StatementSource
import app.account.model.NextRepayment
import app.customer.CustomerSettingsRepository
import app.session.LongFetcher
import datasource.TransactionDataSource
import jaja.co.uk.domain.entity.CustomerSettings
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import store.RecentSearchItem

class NextRepaymentInteractorTest {
    /**
     * Null means nothing stored yet: getSession filters it out, getFirst returns it.
     */
    private val stored = MutableStateFlow<NextRepayment?>(null)
    /**
     * Shared by both accessors; updateSettings applies its function to this same object, so the
     * assertions read any change straight from it.
     */
    private val settings = CustomerSettings.Values(nextRepaymentDisabled = true)

    /**
     * Only getSession, getFirst and save are backed; every other member throws, so a refresh that
     * called one would fail the test.
     */
    private val store = object : TransactionDataSource {
        override fun getSession(): Flow<NextRepayment> = stored.filterNotNull()
        override suspend fun getFirst(): NextRepayment? = stored.value
        override fun save(data: NextRepayment) { stored.value = data }
        override fun delete(key: Long) = throw UnsupportedOperationException()
        override fun get(key: Long): NextRepayment = throw UnsupportedOperationException()
        override fun observeAll(sortKeys: List<RecentSearchItem>): Flow<List<NextRepayment>> = throw UnsupportedOperationException()
        override fun deleteAll(data: List<NextRepayment>) = throw UnsupportedOperationException()
        override fun findAll(sortKeys: List<RecentSearchItem>): List<NextRepayment> = throw UnsupportedOperationException()
        override fun insert(data: Long) = throw UnsupportedOperationException()
        override fun insertAll(data: List<NextRepayment>) = throw UnsupportedOperationException()
        override fun createQuery(key: Long): Flow<NextRepayment> = throw UnsupportedOperationException()
        override fun clear() = throw UnsupportedOperationException()
    }

    private val settingsStore = object : CustomerSettingsRepository {
        // Each call wraps the same settings object in a new flow.
        override fun getSettingsStore(): Flow<CustomerSettings.Values> = MutableStateFlow(settings)
        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(settings)
    }

    private fun interactor(next: NextRepayment) = NextRepaymentInteractor(
        object : StatementSource {
            override suspend fun fetchStatement(accountId: Long) = next
        },
        store,
        settingsStore,
        object : LongFetcher {
            // Answers 5001 for any key.
            override suspend fun fetchTimestamp(userId: String): Long = 5001
        },
    )

    @Test
    fun aNewStatementDateIsStoredAndTurnsTheNextRepaymentSettingBackOn() = runBlocking {
        // Stored before the refresh: 10.0 with dates at 2 000 and 1 000 ms. The new repayment has
        // 25.0 with dates at 4 000 and 3 000 ms, so both dates differ.
        stored.value = NextRepayment(10.0, Date(2_000), Date(1_000))
        val next = NextRepayment(25.0, Date(4_000), Date(3_000))

        interactor(next).refresh()

        assertEquals(next, stored.value)
        // With a repayment already stored, the refresh turns nextRepaymentDisabled from true to
        // false.
        assertFalse(settings.nextRepaymentDisabled)
    }

    @Test
    fun theFirstRefreshStoresTheRepaymentAndLeavesTheSettingAlone() = runBlocking {
        val next = NextRepayment(25.0, Date(4_000), Date(3_000))

        interactor(next).refresh()

        assertEquals(next, stored.value)
        // With nothing stored, the repayment is saved but nextRepaymentDisabled stays true.
        assertTrue(settings.nextRepaymentDisabled)
    }
}
