/*
 * Runs the edit-email chat end to end through EditEmailViewModel with the real chat flow, step
 * navigator and answer processor, replacing only the email interactor and the customer source.
 * Each test calls start to wait for the first step, then replies to the current action with
 * answer, which idles the main looper so the processor's messages and the next action are posted
 * before the assertions. texts reduces the message list to pairs of type and text, so whole
 * exchanges can be compared with string resources. The interactor records every address a code is
 * sent to and accepts only the code 123456.
 */
package app.chat.email

import account.ChangeEmailAction
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage.MessageType
import app.chat.ChatMessageIdGenerator
import app.chat.steps.StepNavigator
import app.customer.LatestSource
import app.email.EditEmailInteractor
import app.email.EditEmailResult
import app.result.Result
import app.validation.EmailValidator
import chat.otp.ConfirmOTPCodeTimerImpl
import chat.otp.OTPAnswer
import customer.Customer
import dispatchers.DefaultDispatcherProvider
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The edit-email chat driven through CommonChatViewModel: steps, answers, the processor's choice
 * of the next step, and its error results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditEmailChatTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Addresses passed to startVerification, in order. An empty list means no code was requested.
     */
    private val codesSentTo = mutableListOf<String>()

    private val interactor = object : EditEmailInteractor {
        override suspend fun startVerification(email: String): Result<EditEmailResult, ChangeEmailAction> {
            codesSentTo += email
            // Every verification succeeds with the same action, which confirmOTP then receives.
            return Result.Success(ChangeEmailAction("ref-1", "", "scope-1"))
        }

        override suspend fun isEmailAlreadyRegistered(email: String) = email == "current@example.com"

        override suspend fun confirmOTP(action: ChangeEmailAction, otp: String, email: String): Result<EditEmailResult, Unit> =
            if (otp == "123456") Result.Success(Unit)
            else Result.Failure(EditEmailResult(EditEmailResult.VerifyFailure.WRONG_OTP, null))
    }

    private val noCustomer = object : LatestSource {
        override suspend fun getLatest(): Customer? = null
        override fun observe(): Flow<Customer> = emptyFlow()
    }

    private val viewModel = EditEmailViewModel(
        noCustomer,
        EditEmailChatFlow(context),
        StepNavigator(),
        EditEmailChatAnswerProcessor(context, interactor, EmailValidator(context), ConfirmOTPCodeTimerImpl(), ChatMessageIdGenerator()),
        ChatMessageIdGenerator(),
        DefaultDispatcherProvider(),
    )

    /**
     * Advances looper time by 10 s, running any message posted with a delay up to that long.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    /** The view model starts the steps from its IO scope, so the first step is waited for. */
    private fun start() {
        // Up to 200 rounds, returning as soon as an action is posted. If none appears, it returns
        // silently and the next action() call fails on the null.
        repeat(200) {
            idle()
            if (viewModel.actionEvent.value != null) return
            Thread.sleep(10)
        }
    }

    /**
     * messages.value!! fails if no message list has been posted yet.
     */
    private fun texts() = viewModel.messages.value!!.map { it.type to it.content?.value }

    /**
     * The current action. The pair's second element is not used here.
     */
    private fun action() = viewModel.actionEvent.value!!.first

    private fun answer(value: Any?, isFinal: Boolean = true) {
        // isFinal false sends an answer that does not complete the step, which is how the resend
        // request is made.
        viewModel.onActionCompleted(action(), ChatActionSource(value, isFinal))
        idle()
    }

    private fun str(id: Int) = context.getString(id)

    @Test
    fun newEmailIsConfirmedWithTheCodeAndTheChatEnds() {
        start()
        // The chat opens with three incoming messages, then asks for text input.
        assertEquals(
            listOf(R.string.edit_email_message_1, R.string.edit_email_create_email_message_1, R.string.edit_email_create_email_message_2)
                .map { MessageType.INCOMING to str(it) },
            texts(),
        )
        assertTrue(action() is ChatAction.TextInputAction)

        answer("new@example.com")
        // A valid address is the only answer that triggers startVerification.
        assertEquals(listOf("new@example.com"), codesSentTo)
        assertEquals(
            listOf(MessageType.OUTGOING to "new@example.com", MessageType.INCOMING to str(R.string.edit_email_confirm_message_1)),
            texts().takeLast(2),
        )
        assertTrue(action() is ChatAction.PhoneConfirmAction)

        // An OTPAnswer is echoed as its code text, "123456".
        answer(OTPAnswer(answer = "123456"))
        assertEquals(
            listOf(MessageType.OUTGOING to "123456", MessageType.INCOMING to str(R.string.edit_email_success_message_1)),
            texts().takeLast(2),
        )
        val finish = action() as ChatAction.ButtonItem
        answer(finish.primary)
        // Answering with the button item's primary choice finishes the chat with a BackAction.
        assertTrue(action() is ChatAction.BackAction)
    }

    @Test
    fun invalidEmailOffersTheChoiceAgainAndPrimaryGoesBackToTheEntry() {
        start()
        answer("not-an-email")
        assertEquals(
            listOf(R.string.email_validation_error_default_first_part, R.string.email_validation_error_default_second_part)
                .map { MessageType.INCOMING to str(it) },
            texts().takeLast(2),
        )
        assertTrue(codesSentTo.isEmpty())
        val choice = action() as ChatAction.ButtonItem
        // The error choice carries the id already_registered even though the address was merely
        // invalid.
        assertEquals("already_registered", choice.id)

        answer(choice.primary)
        // The primary choice is echoed with the re-enter label and returns to text input.
        assertEquals(MessageType.OUTGOING to str(R.string.edit_email_reenter_email_button), texts().last())
        assertTrue(action() is ChatAction.TextInputAction)
    }

    @Test
    fun theSupportChoiceIsEchoedWithItsOwnLabel() {
        start()
        answer("not-an-email")
        answer((action() as ChatAction.ButtonItem).secondary)
        // The secondary choice is echoed with the customer support label, not with the re-enter
        // one.
        assertEquals(MessageType.OUTGOING to str(R.string.edit_email_customer_support_button), texts().last())
    }

    @Test
    fun wrongCodeRetriesTheCodeStepAndResendKeepsIt() {
        start()
        answer("new@example.com")
        val count = texts().size

        // The resend adds the resend-code message and keeps the code step open.
        answer(OTPAnswer(shouldResend = true), isFinal = false)
        assertEquals(MessageType.INCOMING to str(R.string.chat_input_resend_code_message_1), texts().last())
        assertTrue(action() is ChatAction.PhoneConfirmAction)

        answer(OTPAnswer(answer = "000000"))
        assertEquals(
            listOf(MessageType.INCOMING to str(R.string.invalid_otp), MessageType.INCOMING to str(R.string.invalid_enter_otp_one_more_time)),
            texts().takeLast(2),
        )
        // Fixes the exact number of messages that the resend and the wrong code add together, so
        // an extra or missing message fails the test.
        assertEquals(count + 5, texts().size)
        assertTrue(action() is ChatAction.PhoneConfirmAction)
    }
}
