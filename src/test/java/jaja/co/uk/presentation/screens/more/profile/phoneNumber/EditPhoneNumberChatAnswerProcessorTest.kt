/*
 * Tests EditPhoneNumberChatAnswerProcessor directly, with hand-written doubles for its
 * verification store and client callbacks. The verifier treats one fixed number as already linked,
 * issues a reference and a fixed code for each verification it starts, and accepts a code only
 * when it matches that reference's. The tracker records each onStart argument. answer runs
 * processAnswer blocking and returns its ChatResult, and the first test's calls follow the chat's
 * order: number, code, next button, then CVV.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneAdditionalParameters
import app.auth.keycloak.TokenForScope
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.error.PaymentConfigStore
import app.result.Result
import chat.otp.ConfirmOTPCodeTimerImpl
import chat.otp.OTPAnswer
import client.ClientCallbacks
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import otp.OtpResult

/**
 * The edit-phone chat's processor on its phone-code base: the number entered gets a code unless it
 * is already the customer's, and the code's scope token goes on with the card check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneNumberChatAnswerProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Maps each reference id to its accepted code. Its size also numbers the references, so the
     * first one is ref-0.
     */
    private val codes = mutableMapOf<String, String>()
    private val verifier = object : PaymentConfigStore {
        // Only this one number counts as already linked to the customer.
        override suspend fun isPhoneNumberLinked(phoneNumber: String) = phoneNumber == "+447700900123"

        // Each start returns a new reference and a scope token built from the purpose, and stores
        // that reference's code. For example, the first PHONE_UPDATE start gives ref-0 and
        // scope-PHONE_UPDATE.
        override suspend fun startVerification(phoneNumber: String, purpose: String, additionalParameters: PhoneAdditionalParameters?) =
            Result.Success(TokenForScope("ref-${codes.size}", "scope-$purpose")).also { codes[it.value.actionReferenceId] = "123456" }

        // Succeeds only with the code stored for the token's reference, returning the scope token
        // with .verified appended, so scope-PHONE_UPDATE becomes scope-PHONE_UPDATE.verified. Any
        // other code fails as WRONG_OTP.
        override suspend fun sendVerificationCode(
            phoneNumber: String, purpose: String, otp: String, token: TokenForScope, additionalParameters: PhoneAdditionalParameters?
        ) = if (codes[token.actionReferenceId] == otp) Result.Success("${token.token4Scope}.verified")
        else Result.Failure(OtpResult(OtpResult.Reason.WRONG_OTP, null))
    }
    /**
     * Every argument the processor passes to onStart, in order.
     */
    private val started = mutableListOf<String>()
    private val tracker = object : ClientCallbacks {
        override fun onStart(str: String) {
            started += str
        }
        // The other callbacks do nothing.
        override fun onHeaders(map: Map<String, Any>) {}
        override suspend fun handle(str: String, z: Boolean) {}
        override fun onError(str: String) {}
        override fun saveEmail(str: String) {}
    }
    /**
     * Built once per test instance from the doubles above. JUnit's new instance for each test
     * keeps codes and started apart between tests.
     */
    private val processor =
        EditPhoneNumberChatAnswerProcessor(context, verifier, ConfirmOTPCodeTimerImpl(), ChatMessageIdGenerator(), tracker)

    private fun answer(action: ChatAction, value: Any?): ChatResult = runBlocking {
        processor.processAnswer(action, ChatActionSource(value))
    }

    @Test
    fun newNumberIsConfirmedWithItsCodeAndGoesOnToTheCardCheck() {
        val entered = answer(ChatAction.EnterPhoneAction(), "+447700900999")
        // A new number moves on to step 3 and starts exactly one verification.
        assertEquals(StepIndex(stepIndex = 3), entered.nextStep)
        assertEquals(1, codes.size)

        // A wrong code gives a retryable error rather than ending the chat.
        val wrong = answer(ChatAction.PhoneConfirmAction(), OTPAnswer(answer = "000000"))
        assertEquals(ChatResult.Status.Error::class, wrong.status::class)
        assertTrue((wrong.status as ChatResult.Status.Error).retryable)

        // The right code. Its verified scope token is what the next button carries forward.
        answer(ChatAction.PhoneConfirmAction(), OTPAnswer(answer = "123456"))
        // The button with id button_enter_card_pin leads to the card check. Its payload holds the
        // verified token and the entered number.
        val payload = answer(ChatAction.ButtonItem(ChatAction.ButtonItem.ButtonLabel("Next", ChatAction.ButtonItem.ButtonStyle.PRIMARY), id = "button_enter_card_pin"), null)
            .nextStep.payload as EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload
        assertEquals(EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload("scope-PHONE_UPDATE.verified", "+447700900999"), payload)

        // Completing the CVV step passes the new number to onStart exactly once.
        answer(ChatAction.CvvValidation("cvv"), Unit)
        assertEquals(listOf("+447700900999"), started)
    }

    @Test
    fun theCustomersOwnNumberGetsNoCodeAndIsAskedAgain() {
        // The already-linked number: no verification starts, and the error sends the chat back to
        // step 1 with the already-linked text as its only message.
        val result = answer(ChatAction.EnterPhoneAction(), "+447700900123")

        assertTrue(codes.isEmpty())
        assertEquals(StepIndex(stepIndex = 1), (result.status as ChatResult.Status.Error).stepToRetry)
        assertEquals(context.getString(R.string.edit_phone_number_phone_already_linked), result.messages.single().content?.value)
    }

    @Test
    fun theSupportChoiceOnAnUsedNumberIsEchoedWithItsOwnLabel() {
        // The support label comes from the app's string. It is given both as the button's second
        // label and as the chosen answer.
        val support = ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.edit_phone_number_contact_support), ChatAction.ButtonItem.ButtonStyle.SECONDARY)
        val result = answer(ChatAction.ButtonItem(ChatAction.ButtonItem.ButtonLabel("Re-enter", ChatAction.ButtonItem.ButtonStyle.PRIMARY), support, "already_registered"), support)

        // The echoed message is the chosen label's text, and the next step is picked by option
        // index 1 rather than by step number.
        assertEquals(support.text, result.messages.single().content?.value)
        assertEquals(StepIndex(optionIndex = 1), result.nextStep)
    }
}
