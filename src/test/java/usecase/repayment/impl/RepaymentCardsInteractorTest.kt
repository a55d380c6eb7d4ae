/*
 * Runs RepaymentCardsInteractor over RepaymentCardsAPIImpl against the local back end's
 * "debit-cards-repayment" client. The test lists the customer's single saved card and asks for a
 * page to pay 40.0 with it. It posts a CVV to that page over a plain HttpURLConnection, then
 * cancels the card. It checks the masked number, the balance drop of 40.0, and that no card is
 * left.
 */
package usecase.repayment.impl

import app.api.impl.RepaymentCardsAPIImpl
import app.network.service.DebitCardsRepaymentApi
import app.session.LongFetcher
import config.BackendClients
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

/** The saved repayment cards through the repayment service, against the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepaymentCardsInteractorTest {
    private val clients = BackendClients()
    /**
     * The same customer object the back end changes, so reads after the calls show the payment.
     */
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    @Test
    fun savedCardIsListedPaidWithAndRemoved() = runBlocking {
        clients.logIn()
        val agreements = object : LongFetcher {
            // Answers the account id only for "Credit Card agreement"; any other key throws,
            // failing the test.
            override suspend fun fetchTimestamp(userId: String): Long =
                if (userId == "Credit Card agreement") customer.accountId else error(userId)
        }
        val service = RepaymentCardsInteractor(
            RepaymentCardsAPIImpl(clients.client("debit-cards-repayment").create<DebitCardsRepaymentApi>(), clients.runner),
            agreements
        )
        // Read before paying, so the expected balance afterwards is this value minus 40.0.
        val balance = customer.balance

        val card = service.getCards().single()
        // pay returns the page's address; the form body "cvv=123" is posted to it, and a 200
        // response is required.
        val page = URL(service.pay(card, 40.0)).openConnection() as HttpURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { it.write("cvv=123".toByteArray()) }
        assertEquals(200, page.responseCode)
        service.cancel(card)

        assertEquals("4929 **** **** 6411", card.maskedPan)
        assertEquals(balance - 40.0, customer.balance, 0.001)
        // After cancel, getCards returns an empty list.
        assertEquals(emptyList<Any>(), service.getCards())
    }
}
