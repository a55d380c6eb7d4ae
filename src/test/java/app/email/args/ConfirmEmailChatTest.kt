/*
 * Marks the back end's customer's e-mail as unconfirmed, starts the logged-in app modules and
 * takes the processor from Koin with its linked e-mail set. Two answers follow in order. The
 * retyped e-mail must move the chat to step 3 and leave a challenge at the back end. The code read
 * from that challenge must then confirm the e-mail.
 */
package app.email.args

import android.app.Application
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.steps.StepIndex
import chat.otp.OTPAnswer
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The confirm-e-mail chat's processor, as the app's modules build it: the linked e-mail retyped gets a code, and the code confirms it at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmEmailChatTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theLinkedEmailRetypedIsConfirmedWithItsCode() {
        val customer = clients.backend.state.customer
        // The flag is cleared before the log-in, so the final assertion can only pass through the
        // confirmation.
        customer.emailConfirmed = false
        clients.startLoggedIn("confirm-email-chat-test.realm")
        val processor = GlobalContext.get().get<ConfirmEmailChatAnswerProcessor>().apply { linkedEmail = customer.email }

        runBlocking {
            assertEquals(StepIndex(3), processor.processAnswer(ChatAction.EnterEmailAction(), ChatActionSource(customer.email)).nextStep)
            // The challenge is keyed by the customer's phone number, so it has to be read after
            // the e-mail answer has created it.
            val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code
            processor.processAnswer(ChatAction.PhoneConfirmAction(), ChatActionSource(OTPAnswer(answer = code)))
        }
        assertTrue(customer.emailConfirmed)
    }
}
