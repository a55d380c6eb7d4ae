/*
 * Runs StartOnBoardingChatAnswerProcessor with fake services: a session repository that records
 * leads and rejects one e-mail address, an authorization fetcher that builds a token from its
 * second argument, and a phone verifier whose calls fail. The test gets a phone token, answers the
 * passcode and password steps, then the e-mail step twice. The rejected e-mail must give a
 * retryable error pointing back at the e-mail step with no lead saved, and the second one must
 * save the lead and move on with a new token.
 */
package onboarding2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneAdditionalParameters
import app.auth.keycloak.TokenForScope
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.auth3.SessionRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.error.PhoneVerifier
import app.onboarding2.OnBoardingApplication
import app.result.Result
import app.validation.EmailValidator
import chat.otp.ConfirmOTPCodeTimerImpl
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import otp.OtpResult

/**
 * The onboarding chat's e-mail step: the lead is saved with the passcode and password chosen
 * before, and an e-mail already in use offers the e-mail step again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartOnBoardingChatAnswerProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each saved lead in the order userId, firstName, lastName, email.
     */
    private val leads = mutableListOf<List<String>>()

    private val api = object : SessionRepository {
        override suspend fun submitOnBoardingLead(userId: String, firstName: String, lastName: String, email: String) {
            // This one address fails with an APIException carrying code "21", so the lead is not
            // recorded.
            if (email == "used@example.com") throw APIException(ApiException.Unexpected.instance, code = "21")
            leads += listOf(userId, firstName, lastName, email)
        }

        override suspend fun updateOnBoardingLead(userId: String, firstName: String, lastName: String, email: String) =
            error("not asked")

        // The application scope is "scope-" plus userId; the expected lead below starts with
        // "scope-phone-token".
        override suspend fun getOnBoardingStatus(userId: String) = OnBoardingApplication("new", "scope-$userId")
    }

    private val processor = StartOnBoardingChatAnswerProcessor(
        api,
        object : AuthorizationFetcher {
            // The access token is "access-" plus the second argument, so the test can tell which
            // value was passed there.
            override suspend fun fetch(first: String, second: String, params: AuthRequestParams) =
                Authorization(Authorization.Token("access-$second", "refresh", 300, 1800))
        },
        "asda",
        context,
        object : PhoneVerifier {
            override suspend fun isPhoneNumberLinked(phoneNumber: String) = false
            override suspend fun startVerification(phoneNumber: String, purpose: String, additionalParameters: PhoneAdditionalParameters?) =
                Result.Failure(OtpResult(OtpResult.Reason.UNEXPECTED, null))
            override suspend fun sendVerificationCode(
                phoneNumber: String, purpose: String, otp: String, token: TokenForScope, additionalParameters: PhoneAdditionalParameters?
            ) = Result.Failure(OtpResult(OtpResult.Reason.UNEXPECTED, null))
        },
        ConfirmOTPCodeTimerImpl(),
        ChatMessageIdGenerator(),
        EmailValidator(context),
    )

    /**
     * Runs one answer to completion and returns the processor's result.
     */
    private fun answer(action: ChatAction, value: Any?): ChatResult = runBlocking {
        processor.processAnswer(action, ChatActionSource(value))
    }

    @Test
    fun emailAlreadyUsedOffersTheEmailStepAgainThenTheLeadIsSaved() {
        assertEquals("new_lead", runBlocking { processor.onPhoneTokenReceived("phone-token") }.nextStep.switchToFlow)
        answer(ChatAction.CreatePasscode(), "12345")
        answer(ChatAction.CreatePassword(), "Secret1!")

        val used = answer(ChatAction.EnterEmailAction(), "used@example.com").status as ChatResult.Status.Error
        assertEquals(true, used.retryable)
        // Step 9 is the e-mail step offered again; leads is still empty here.
        assertEquals(StepIndex(9), used.stepToRetry)
        assertEquals(emptyList<List<String>>(), leads)

        val saved = answer(ChatAction.EnterEmailAction(), "new@example.com")
        // The lead fields hold, in order, the scope from the phone token, the passcode "12345",
        // the password "Secret1!" and the new e-mail.
        assertEquals(listOf(listOf("scope-phone-token", "12345", "Secret1!", "new@example.com")), leads)
        assertEquals(11, saved.nextStep.stepIndex)
        val outcome = saved.nextStep.payload as OnBoardingChatOutcome.ProceedToZoral
        // "access-12345" shows the passcode was passed as the fetcher's second argument.
        assertEquals("access-12345", outcome.token.accessToken)
        assertEquals(false, outcome.startFromScratch)
    }
}
