/*
 * Binds a repository that logs each call's argument into calls and a clock fixed at 1234, then
 * drives ViewModelModule's SyncHandler and SyncStatusProvider. The expected log shows two things:
 * the submit passes its body through unchanged, and the status fetch passes the clock's reading as
 * the offers height.
 */
package app.di.viewmodel3

import app.auth3.ViewModelRepository
import app.session.Clock
import app.sync2.SyncHandler
import app.sync2.SyncStatusProvider
import balancetransfer.BalanceTransferOffersContent
import balancetransfer.SubmitBalanceTransfer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The balance-transfer submit and offers actions as the Application's module binds them. */
class ViewModelModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submitAndOffersReachTheRepository() = runBlocking {
        // Holds call arguments in order, so the final assertion checks both what was passed and
        // which call came first.
        val calls = mutableListOf<Any>()
        val offers = BalanceTransferOffersContent(250.0, emptyList())
        val repository = object : ViewModelRepository {
            override suspend fun submitBalanceTransfer(body: SubmitBalanceTransfer) { calls += body }
            override suspend fun offers(height: Long): BalanceTransferOffersContent { calls += height; return offers }
        }
        val koin = startKoin {
            modules(ViewModelModule.module, module {
                single<ViewModelRepository> { repository }
                single<Clock> { Clock { 1234L } }
            })
        }.koin
        val transfer = SubmitBalanceTransfer("promo", emptyList())

        // Runs before fetchStatus, which is why the expected log lists the transfer ahead of 1234.
        koin.get<SyncHandler>().handleRequest(transfer)
        val fetched = koin.get<SyncStatusProvider>().fetchStatus()

        // The offers object comes back as the repository returned it.
        assertEquals(offers, fetched)
        assertEquals(listOf<Any>(transfer, 1234L), calls)
    }
}
