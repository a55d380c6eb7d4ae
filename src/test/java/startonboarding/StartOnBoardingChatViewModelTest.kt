/*
 * Drives the start-onboarding chat view model on the Robolectric main looper. Its answer processor
 * is built over in-test session, authorization and phone-verification objects that never fail.
 * Each test builds the view model and lets the looper run. It then reads the pending action from
 * the first item of actionEvent and answers it through onChatAction; the pair's second item
 * carries the outcome once the chat ends. One test checks the opening step and that resetChat
 * returns to it. The other walks an applicant through phone, code, passcode, password and e-mail.
 */
package startonboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneAdditionalParameters
import app.auth.keycloak.TokenForScope
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.auth3.SessionRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.StepNavigator
import app.error.PhoneVerifier
import app.onboarding2.OnBoardingApplication
import app.result.Result
import app.validation.EmailValidator
import chat.otp.ConfirmOTPCodeTimerImpl
import chat.otp.OTPAnswer
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import kotlinx.coroutines.Dispatchers
import onboarding2.OnBoardingChatOutcome
import onboarding2.StartOnBoardingChatAnswerProcessor
import onboarding2.StartOnboardingSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartOnBoardingChatViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Both main and io return Dispatchers.Main, so work the view model or processor sends to io
     * also runs on the Robolectric main looper. That work finishes only when settle() lets the
     * looper run.
     */
    private val onMain = object : DispatcherProvider {
        override fun main() = Dispatchers.Main
        override fun io() = Dispatchers.Main
    }

    /**
     * In these fakes, saving or updating a lead does nothing. getOnBoardingStatus answers "new"
     * with scope "scope-<userId>", and fetch always returns the same token. No phone number counts
     * as linked, and both starting verification and sending a code succeed for any input.
     */
    private val processor = StartOnBoardingChatAnswerProcessor(
        object : SessionRepository {
            override suspend fun submitOnBoardingLead(userId: String, firstName: String, lastName: String, email: String) = Unit
            override suspend fun updateOnBoardingLead(userId: String, firstName: String, lastName: String, email: String) = Unit
            override suspend fun getOnBoardingStatus(userId: String) = OnBoardingApplication("new", "scope-$userId")
        },
        object : AuthorizationFetcher {
            override suspend fun fetch(first: String, second: String, params: AuthRequestParams) =
                Authorization(Authorization.Token("access", "refresh", 300, 1800))
        },
        "asda",
        context,
        object : PhoneVerifier {
            override suspend fun isPhoneNumberLinked(phoneNumber: String) = false
            override suspend fun startVerification(phoneNumber: String, purpose: String, additionalParameters: PhoneAdditionalParameters?) =
                Result.Success(TokenForScope("reference", "scope"))
            override suspend fun sendVerificationCode(
                phoneNumber: String, purpose: String, otp: String, token: TokenForScope, additionalParameters: PhoneAdditionalParameters?
            ) = Result.Success("phone-token")
        },
        ConfirmOTPCodeTimerImpl(),
        ChatMessageIdGenerator(),
        EmailValidator(context),
    )

    /**
     * Advances the main looper by five seconds of virtual time, running posted and delayed tasks
     * due in that span. Without it, actionEvent and messages would still show the state from
     * before the last call.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @Test
    fun theChatOpensOnTheContinueStepAndLogOutStartsItAfresh() {
        val viewModel = StartOnBoardingChatViewModel(
            StepNavigator(), StartOnboardingSteps(context, true), OnBoardingCardOption.DEFAULT, processor, onMain, ChatMessageIdGenerator()
        )
        settle()
        // At start the chat holds two messages and waits on the button with id "continue_button".
        assertEquals("continue_button", (viewModel.actionEvent.value?.first as ChatAction.ButtonItem).id)
        assertEquals(2, viewModel.messages.value!!.size)

        // After resetChat the message count is again 2, not 4, so the reset replaces the earlier
        // messages rather than adding to them.
        viewModel.resetChat()
        settle()
        assertEquals(2, viewModel.messages.value!!.size)
        assertEquals("continue_button", (viewModel.actionEvent.value?.first as ChatAction.ButtonItem).id)
    }

    /** A new lead's steps count on from the start flow's: a refused e-mail offers another, and the saved lead goes on to the journey. */
    @Test
    fun aRefusedEmailOffersAnotherAndTheSavedLeadGoesOnToTheJourney() {
        val viewModel = StartOnBoardingChatViewModel(
            StepNavigator(), StartOnboardingSteps(context, true), OnBoardingCardOption.DEFAULT, processor, onMain, ChatMessageIdGenerator()
        )
        // Settles first so the previous answer's work is done, then replies to whatever action is
        // pending. A button is answered with its own primary value, so for a button step the
        // listed value is not used. Any other action gets the listed value.
        fun answer(value: Any) {
            settle()
            val action = viewModel.actionEvent.value!!.first
            viewModel.onChatAction(action, ChatActionSource(if (action is ChatAction.ButtonItem) action.primary else value))
        }
        // Each entry answers the next pending action in turn, so the list must follow the flow's
        // step order. A list that is one step short or long shifts every later answer onto the
        // wrong step.
        listOf("continue", "+447700900555", OTPAnswer("123456"), "create passcode", "13579", "create password", "Applicant1!", "not an e-mail")
            .forEach(::answer)
        settle()
        // The e-mail answer "not an e-mail" leaves the chat on the button with id
        // "lead_in_already_registered_email".
        assertEquals("lead_in_already_registered_email", (viewModel.actionEvent.value?.first as ChatAction.ButtonItem).id)
        listOf("enter another", "applicant@example.com").forEach(::answer)
        settle()
        // The last pending pair holds a ContinueAction and, as its second item, the ProceedToZoral
        // outcome.
        val (end, outcome) = viewModel.actionEvent.value!!
        assertTrue(end is ChatAction.ContinueAction)
        assertTrue(outcome is OnBoardingChatOutcome.ProceedToZoral)
    }
}
