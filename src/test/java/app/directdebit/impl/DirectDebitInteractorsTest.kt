/*
 * Runs the fetch and cancel interactors against a stub remote and a proxy store that keeps at most
 * one direct debit in a field. Fetching must return the server's direct debit and store it.
 * Cancelling must call the remote once with the clock's time, return true, and leave the stored
 * direct debit with status "D".
 */
package app.directdebit.impl

import app.account.model.DirectDebit
import app.auth3.DelayProvider
import app.session.Clock
import datasource.NextRepaymentDataSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The direct-debit interactors keep the stored direct debit in step with the back end's answers. */
class DirectDebitInteractorsTest {
    private val onServer = DirectDebit(7L, DirectDebit.AmountOption(1, 0.0), DirectDebit.BankDetails("A Holder", "12345678", "112233"), "A", null)
    private val cancelled = mutableListOf<Long>()
    private val remote = object : DelayProvider {
        // Returns a copy, so the object the store keeps is a different one from onServer.
        override suspend fun fetchDirectDebit(accountId: Long) = onServer.copy()
        override suspend fun createDirectDebit(accountId: Long, amountOption: DirectDebit.AmountOption) = amountOption
        override suspend fun updateBankDetails(now: Long, param: DirectDebit.BankDetails) = param
        override suspend fun updateDirectDebit(customerId: Long, accountId: Long, amountOption: DirectDebit.AmountOption, bankDetails: DirectDebit.BankDetails) = onServer
        // Records the argument it receives. The test expects the clock's time there, not the
        // account id 7.
        override suspend fun cancelDirectDebit(accountId: Long) = cancelled.add(accountId)
    }
    private val clock = Clock { 1_700_000_000_000L }

    /** The device's store: one direct debit at most, as getFirst reads it and save writes it. */
    private var stored: DirectDebit? = null
    /**
     * Any method other than getFirst, save or delete throws with that method's name. A test
     * therefore fails loudly if an interactor uses another store method.
     */
    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NextRepaymentDataSource::class.java)) { _, method, args ->
        when (method.name) {
            "getFirst" -> stored
            "save" -> { stored = args[0] as DirectDebit; null }
            "delete" -> { stored = null; null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as NextRepaymentDataSource

    @Test
    fun fetchedDirectDebitIsKeptAndCancellingMarksTheKeptOneDeclined() = runBlocking {
        assertEquals(onServer, FetchDirectDebitInteractorImpl(remote, clock, store).update(true))
        assertEquals(onServer, stored)

        assertEquals(true, CancelDirectDebitInteractorImpl(remote, clock, store).check())
        assertEquals(listOf(1_700_000_000_000L), cancelled)
        assertEquals("D", stored?.status)
    }
}
