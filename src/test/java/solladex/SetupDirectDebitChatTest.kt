/*
 * Runs the direct-debit set-up chat end to end against the local back end held by BackendClients.
 * The API client, interactor, processor, flow and view model are real; collaborators this path
 * does not use are proxies that return null. After logging in, the test gives bank details, lets
 * the chat move on, and picks an amount option. It then polls the back end's customer record until
 * a direct debit appears and checks its fields.
 */
package solladex

import android.app.Application
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.model.DirectDebit
import app.api.impl.DirectDebitApiImpl
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.StepNavigator
import app.customer.LatestSource
import app.directdebit.impl.SetupDirectDebitInteractorImpl
import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import app.network.service.DirectDebitApi
import app.session.Clock
import app.session.LongFetcher
import chat.otp.ConfirmOTPCodeTimerImpl
import config.BackendClients
import datasource.NextRepaymentDataSource
import dispatchers.DefaultDispatcherProvider
import ixvavik.DirectDebitErrorMessageMapper
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create

/** The direct-debit set-up chat: bank details, then the amount option, set up at the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupDirectDebitChatTest {
    /**
     * Owns the local back end and its clients, and is closed after each test.
     */
    private val clients = BackendClients()
    /**
     * The back end's own customer record, which supplies ids to the stubs below and receives the
     * direct debit the test checks.
     */
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    /**
     * A dynamic proxy that implements T and returns null from every method. It is usable only
     * where nothing calls it, or where a call returns a reference type; a primitive return would
     * make the call throw.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun bankDetailsAndAmountSetUpTheDirectDebit() {
        runBlocking { clients.logIn() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Answers with the customer's account id whatever userId is asked for.
        val agreements = object : LongFetcher {
            override suspend fun fetchTimestamp(userId: String): Long = customer.accountId
        }
        val merger = SetupDirectDebitInteractorImpl(
            DirectDebitApiImpl(clients.client("direct-debit-management").create<DirectDebitApi>(), clients.runner),
            Clock { customer.id }, agreements, unused<NextRepaymentDataSource>()
        )
        val processor = SetupDirectDebitProcessor(context, AmountOptionFormatter(context, unused<AmountFormatter>()), merger,
            DirectDebitErrorMessageMapper(context), ConfirmOTPCodeTimerImpl(), ChatMessageIdGenerator())
        val flow = SetupDirectDebitChatFlow(context)
        val chat = SetupDirectDebitChatViewModel(StepNavigator(), processor, flow, unused<LatestSource>(),
            unused<AnalyticsTracker>(), ChatMessageIdGenerator(), DefaultDispatcherProvider())

        // Starts the chat's steps under the name "Alex".
        chat.startSteps(chat.steps, "Alex")
        chat.onActionCompleted(ChatAction.BankDetailsEvent(), ChatActionSource(DirectDebit.BankDetails("Alex Morgan", "12345678", "112233")))
        // Advances the main looper's clock ten seconds, so the steps queued after the bank details
        // run before the amount option is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        chat.onActionCompleted(ChatAction.AmountOptionEvent(""), ChatActionSource(DirectDebit.AmountOption(1, 0.0)))
        // DefaultDispatcherProvider does the request off the main thread, so the test idles the
        // looper in 100 ms steps for up to five real seconds until the back end has the debit. If
        // it never arrives, the assertions see null.
        val deadline = System.currentTimeMillis() + 5000
        while (customer.directDebit == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The sort code and amount option given in the two chat actions reach the back end
        // unchanged, and hasError false shows the processor reported no error.
        assertEquals("112233", customer.directDebit?.sortCode)
        assertEquals(1, customer.directDebit?.amountOption)
        assertEquals(false, processor.hasError)
    }
}
