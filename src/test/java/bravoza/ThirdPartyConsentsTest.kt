/*
 * Drives the third-party consents list and the consent details view model against the local back
 * end. The test logs in, loads the list, cancels the one active consent through the details view
 * model, waits for that work to finish, then reloads the list. Both view models share one
 * dispatcher provider whose main dispatcher is the runBlocking event loop. Their main-thread
 * coroutines therefore run on the test thread, and only while the test is suspended.
 */
package bravoza

import android.app.Application
import app.account.model.CustomerAccount
import app.api.impl.ThirdPartyConsentsAPIImpl
import app.customer.StatementSource
import config.BackendClients
import dispatchers.DispatcherProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create
import thirdparty.ConsentAdapter
import thirdparty.TimerAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThirdPartyConsentsTest {

    /**
     * Owns the back-end client connections; each test closes them in tearDown.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun revokedConsentLeavesTheActiveList() = runBlocking {
        // Reuses the runBlocking loop as the main dispatcher, so work the view models post to main
        // runs when the test suspends in join.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        clients.logIn()
        val api = ThirdPartyConsentsAPIImpl(clients.client("openbankingservice").create(), clients.runner)
        val list = ListOfThirdPartyConsentsViewModel(dispatchers, ConsentAdapter(api))
        // An empty observer keeps the LiveData active, so its value can be read after each
        // refresh.
        list.stateLiveData.observeForever { }
        list.refreshConsents()
        val consent = list.stateLiveData.value!!.activeConsents.single()
        assertEquals("Budget Buddy", consent.tppName)

        val details = BravoZaViewModel(dispatchers, consent, list.accountInfo.value!!, TimerAdapter(api), object : StatementSource {
            override suspend fun load(): CustomerAccount? = null
            override fun observeStatements(id: String): Flow<CustomerAccount> = emptyFlow()
        })
        details.cancelAccess()
        // cancelAccess launches its work under the view model's supervisor job. Joining every
        // child makes the revocation finish before the list is reloaded.
        details.supervisorJob.children.forEach { it.join() }
        list.refreshConsents()

        assertTrue(list.stateLiveData.value!!.activeConsents.isEmpty())
        // Both consent ids end up inactive, in this order: 801, then 802.
        assertEquals(listOf(801L, 802L), list.stateLiveData.value!!.inactiveConsents.map { it.consentId })
    }
}
