/*
 * Checks that TransactionAuthorisationDetailsInteractorImpl offers the backend's pending
 * authorisations one at a time, skipping any whose id is in the settings' visitedAuthorizations.
 * Two authorisations are queued on the logged-in customer. The test marks each one visited in turn
 * and expects the next one, then null once both are visited.
 */
package app.transaction.adapters

import app.api.impl.TransactionConfirmApiImpl
import app.customer.CustomerSettingsRepository
import app.network.service.TransactionAuthApi
import config.BackendClients
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionAuthorisationDetailsInteractorImplTest {

    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    /** The customer's settings kept in memory, as the settings store hands them on. */
    private val settings = object : CustomerSettingsRepository {
        // updateSettings applies the change to the current Values object in place and never
        // assigns a new value to this flow.
        val values = MutableStateFlow(CustomerSettings.Values())
        override fun getSettingsStore() = values
        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(values.value)
    }

    @Test
    fun theFirstPaymentNotYetVisitedIsTheOneToAuthorise() = runBlocking {
        clients.logIn()
        clients.backend.state.customer.pendingAuthorisations += listOf(
            PendingAuthorisation("T-1", "Online Shop", 19.99), PendingAuthorisation("T-2", "Book Corner", 8.50)
        )
        val api = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())
        val check = TransactionAuthorisationDetailsInteractorImpl(api, settings)

        assertEquals("T-1", check.fetchConfirmation()?.transactionId)
        // The current Values object is changed, not replaced, so the next fetch sees T-1 as
        // visited.
        settings.values.value.visitedAuthorizations += "T-1"
        assertEquals("Book Corner", check.fetchConfirmation()?.merchantName)
        settings.values.value.visitedAuthorizations += "T-2"
        assertNull(check.fetchConfirmation())
    }
}
