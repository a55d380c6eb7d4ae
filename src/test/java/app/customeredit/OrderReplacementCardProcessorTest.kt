/*
 * Feeds a delivery-address answer to OrderReplacementCardProcessor.deliveryAddressResult, with a
 * fake ResultProvider that returns a fixed order result. It then checks either the next step or
 * the message texts and the step to retry. answer builds a fresh processor for each call, so cases
 * never share state.
 */
package app.customeredit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cards.replacement.ReplacementError
import app.chat.AccountRepository
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.result.Result
import app.state2.ResultProvider
import chat.otp.ChatCallbacks
import chat.otp.ConfirmOTPCodeTimer
import chat.otp.ConfirmOTPCodeTimerImpl
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The replacement-card chat: the delivery address answer places the order or names the way out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderReplacementCardProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The OTP timer part is delegated to ConfirmOTPCodeTimerImpl, and the two chat callbacks do
     * nothing.
     */
    private val callbacks = object : ChatCallbacks, ConfirmOTPCodeTimer by ConfirmOTPCodeTimerImpl() {
        override fun onOtpMaxAttemptsReached() {}
        override fun onTokenScopeExpired() {}
    }

    private fun answer(order: Result<ReplacementError, Any>, address: String): ChatResult {
        val orders = object : ResultProvider {
            override suspend fun fetchResult(): Result<ReplacementError, Any> = order
        }
        // ChatMessageIdGenerator is passed where the processor takes an AccountRepository.
        val ids: AccountRepository = ChatMessageIdGenerator()
        // deliveryAddressResult suspends, so it is run under runBlocking.
        return runBlocking {
            OrderReplacementCardProcessor(orders, context, callbacks, ids).deliveryAddressResult(ChatActionSource(address))
        }
    }

    /**
     * Reads each message's content value, which is null for a message without content.
     */
    private fun ChatResult.texts() = messages.map { it.content?.value }

    @Test
    fun placedOrderGoesToCardOnItsWayAndIssuerRefusalOffersThePhoneNumber() {
        // A placed order moves on to step 2.
        assertEquals(StepIndex(2), answer(Result.Success(Unit), "1 High Street").nextStep)

        val phone = context.getString(R.string.contact_support_phone_number)
        // A TSYS refusal gives one message that carries the support phone number and sends a retry
        // to step 4.
        val refused = answer(Result.Failure(ReplacementError.TSYS), "1 High Street")
        assertEquals(listOf(context.getString(R.string.delivery_address_order_replacement_issue, phone)), refused.texts())
        assertEquals(StepIndex(4), (refused.status as ChatResult.Status.Error).stepToRetry)

        // An UNEXPECTED failure gets its own message, without the phone number.
        assertEquals(
            listOf(context.getString(R.string.delivery_address_order_replacement_unknown_issue)),
            answer(Result.Failure(ReplacementError.UNEXPECTED), "1 High Street").texts()
        )
        // An empty address gives the chat-with-member message even though the order succeeds.
        assertEquals(
            listOf(context.getString(R.string.delivery_address_chat_with_member, phone)),
            answer(Result.Success(Unit), "").texts()
        )
    }
}
