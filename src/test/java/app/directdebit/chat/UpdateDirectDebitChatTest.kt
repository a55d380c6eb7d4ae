/*
 * Builds the update chat by hand, from the bottom up. The layers are a direct-debit API over the
 * test clients' Retrofit client, the bank-details interactor, the processor, and the chat view
 * model. Inert proxies stand in for the collaborators this path does not need. The test logs in,
 * seeds the back end's customer with a direct debit, and sends a bank-details action to the chat.
 * It then steps the main looper until the stored sort code changes or five seconds pass. Finally,
 * the new account number and sort code must be stored at the back end and the processor must not
 * have failed.
 */
package app.directdebit.chat

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.model.DirectDebit
import app.api.impl.DirectDebitApiImpl
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.StepNavigator
import app.customer.LatestSource
import app.directdebit.impl.UpdateBankDetailsInteractorImpl
import app.network.service.DirectDebitApi
import app.session.Clock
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

/** The direct-debit update chat: the new bank details are saved at the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDirectDebitChatTest {
    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    /**
     * Every call on the proxy returns null. A call on this path to a method that returns a
     * primitive would therefore throw.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun newBankDetailsAreSaved() {
        runBlocking { clients.logIn() }
        customer.directDebit = localbackend.DirectDebit("Alex Morgan", "12345678", "112233", 1, 0.0, "S")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app's clock hands the interactors the signed-in customer's id.
        val interactor = UpdateBankDetailsInteractorImpl(
            DirectDebitApiImpl(clients.client("direct-debit-management").create<DirectDebitApi>(), clients.runner),
            Clock { customer.id }, unused<NextRepaymentDataSource>()
        )
        val processor = UpdateDirectDebitProcessor(context, interactor, DirectDebitErrorMessageMapper(context),
            unused<LatestSource>(), ConfirmOTPCodeTimerImpl(), ChatMessageIdGenerator())
        val chat = UpdateDirectDebitViewModel(StepNavigator(), processor, DirectDebitChatContentProvider(context),
            unused<LatestSource>(), ChatMessageIdGenerator(), DefaultDispatcherProvider())

        chat.onActionCompleted(ChatAction.BankDetailsEvent(), ChatActionSource(DirectDebit.BankDetails("Alex Morgan", "87654321", "402030")))
        // The loop ends as soon as the sort code differs from its seeded value "112233". The
        // deadline keeps a save that never lands from hanging the test.
        val deadline = System.currentTimeMillis() + 5000
        while (customer.directDebit?.sortCode == "112233" && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // One more second of idling lets the chat finish what follows the save before
        // processor.failed is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("402030", customer.directDebit?.sortCode)
        assertEquals("87654321", customer.directDebit?.accountNumber)
        assertEquals(false, processor.failed)
    }
}
