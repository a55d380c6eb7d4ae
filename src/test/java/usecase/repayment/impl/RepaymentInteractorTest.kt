/*
 * Checks RepaymentInteractor.fetch against the local back end's "front-end-if-core-service"
 * client. The agreement fetcher records each key it is asked for and answers the customer's
 * account id. The test expects exactly one lookup, of "Credit Card agreement", with the returned
 * info carrying that id and the customer's balance.
 */
package usecase.repayment.impl

import app.api.impl.RepaymentAPIImpl
import app.network.service.OnboardingAuthApi
import app.session.LongFetcher
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepaymentInteractorTest {
    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    @Test
    fun repaymentInfoOfTheCreditCardAgreementComesBack() = runBlocking {
        clients.logIn()
        // Keys in call order; a second lookup or a different key makes the list comparison fail.
        val asked = mutableListOf<String>()
        val agreements = object : LongFetcher {
            override suspend fun fetchTimestamp(userId: String): Long {
                asked += userId
                return customer.accountId
            }
        }
        val interactor = RepaymentInteractor(
            RepaymentAPIImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner),
            agreements
        )

        val info = interactor.fetch()

        assertEquals(listOf("Credit Card agreement"), asked)
        assertEquals(customer.accountId, info.id)
        // The balance must match within 0.001.
        assertEquals(customer.balance, info.currentBalance, 0.001)
    }
}
