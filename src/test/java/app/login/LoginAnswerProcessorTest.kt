/*
 * Drives LoginAnswerProcessor through a first log-in on a device against a LocalBackend started
 * for each test instance. The real phone-verification API talks to that backend, while the other
 * collaborators are fakes that succeed, return nothing, or record the saved Authorization. answer
 * feeds one chat action and value at a time and blocks for its ChatResult, so the steps must
 * follow the chat's order: phone, passcode button, passcode token, then SMS codes.
 */
package app.login

import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import analytics.Analytics
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneAdditionalParameters
import app.api.impl.LogInPhoneVerificationApiImpl
import app.auth.keycloak.KeycloakToken
import app.auth.keycloak.TokenForScope
import app.auth2.AuthLookup
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationStore
import app.auth2.SessionApiHolder
import app.auth2.TokenApiHolder
import app.auth2.TokenListener
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessageIdGenerator
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.directdebit2.PermissionChecker
import app.error.PaymentConfigProvider
import app.error.PaymentConfigStore
import app.network.service.OnboardingAuthApi
import app.result.Result
import chat.otp.ConfirmOTPCodeTimerImpl
import chat.otp.OTPAnswer
import com.google.gson.Gson
import config.HttpClientFactory
import dispatch.AsyncRunner
import interceptors.JsonHeaderInterceptor
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import login.LoginDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import otp.OtpResult
import retrofit2.create

/**
 * The first log-in on a device (L1) through the log-in chat's processor, its phone-code calls going
 * to the local back end: phone, passcode button, passcode screen's token, then the SMS code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAnswerProcessorTest {
    /**
     * Declared first, so the property holds the backend's URL before phoneApi builds its client
     * below; tearDown stops the backend and clears the property.
     */
    private val backend = LocalBackend().start().also { System.setProperty(HttpClientFactory.BACKEND_PROPERTY, it.url) }
    private val customer = backend.state.customer
    /**
     * This one phoneApi backs both SessionApiHolder and TokenApiHolder in the processor.
     */
    private val phoneApi = LogInPhoneVerificationApiImpl(
        HttpClientFactory(Gson(), Analytics(), JsonHeaderInterceptor()).create(30, 180, "https://api.prod.example")
            .create<OnboardingAuthApi>(), AsyncRunner(Gson())
    )
    /**
     * Written by the fake AuthorizationStore when the processor saves; it stays null until then.
     */
    private var saved: Authorization? = null

    /** The log-in chat sends its codes itself; the shared phone verifier is not asked. */
    private val verifier = object : PaymentConfigProvider, PaymentConfigStore {
        override suspend fun isPhoneNumberLinked(phoneNumber: String) = false
        override suspend fun startVerification(phoneNumber: String, purpose: String, additionalParameters: PhoneAdditionalParameters?) =
            Result.Failure(OtpResult(OtpResult.Reason.UNEXPECTED, null))
        override suspend fun sendVerificationCode(
            phoneNumber: String, purpose: String, otp: String, token: TokenForScope, additionalParameters: PhoneAdditionalParameters?
        ) = Result.Failure(OtpResult(OtpResult.Reason.UNEXPECTED, null))
    }

    /**
     * The same verifier object fills both the PaymentConfigProvider and the PaymentConfigStore
     * parameters.
     */
    private val processor = LoginAnswerProcessor(
        ApplicationProvider.getApplicationContext(),
        verifier,
        object : AuthorizationStore {
            override suspend fun save(authorization: Authorization) {
                saved = authorization
            }
        },
        object : AgreementStateInteractor {
            override fun getStateFlow() = emptyFlow<Boolean>()
            override fun getStatusFlow() = emptyFlow<Agreement.Status2>()
            override fun getNoPendingFlow() = emptyFlow<Boolean>()
            override suspend fun pendingAgreements() = false
            // Throws if the processor tries to load the agreement during this flow.
            override suspend fun loadAgreement() = error("not asked")
        },
        TokenListener { },
        object : AuthLookup {
            // Every lookup succeeds.
            override suspend fun lookup(value: String): Result<TokenForScope, Unit> = Result.Success(Unit)
        },
        object : PermissionChecker {
            override suspend fun check() = true
        },
        SessionApiHolder(phoneApi),
        verifier,
        TokenApiHolder(phoneApi),
        object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent2) = Unit
        },
        ConfirmOTPCodeTimerImpl(),
        ChatMessageIdGenerator()
    )

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(HttpClientFactory.BACKEND_PROPERTY)
    }

    /**
     * Wraps the value in a ChatActionSource and blocks the test thread until processAnswer
     * returns.
     */
    private fun answer(action: ChatAction, value: Any?): ChatResult = runBlocking {
        processor.processAnswer(action, ChatActionSource(value))
    }

    @Test
    fun firstLogInWithPasscodeAndSmsCodeOpensHome() {
        // Entering the seeded customer's phone must not abort the flow.
        assertEquals(false, answer(ChatAction.EnterPhoneAction(), customer.phoneNumber).shouldAbortFlow)
        val button = ChatAction.ButtonItem(ChatAction.ButtonItem.ButtonLabel("Passcode", ChatAction.ButtonItem.ButtonStyle.PRIMARY), id = "passcode_button")
        // Choosing the passcode button yields the phone paired with EXTENDED_2FA as the next
        // step's payload.
        assertEquals(customer.phoneNumber to AuthRequestParams.EXTENDED_2FA, answer(button, button.primary).nextStep.payload)

        // The token the passcode screen hands over, built from the seeded customer's ids, email
        // and phone.
        val token = KeycloakToken("kc-1", emptyList(), customer.id, customer.productId, customer.accountId, customer.email, customer.phoneNumber)
        assertEquals(ChatResult.Status.ChatResultSuccess, answer(ChatAction.InitialPasscodeLogin(), token).status)
        // Reads the code the backend issued to this phone after the token step, so the test knows
        // the right answer without an SMS.
        val code = backend.state.lastChallenge(customer.phoneNumber)!!.code

        // A wrong code that can never match the issued one: 111111 when the real code is 000000,
        // otherwise 000000.
        val wrong = answer(ChatAction.PhoneConfirmAction(), OTPAnswer(answer = if (code == "000000") "111111" else "000000"))
        // A wrong code gives an Error status that allows a retry.
        assertTrue((wrong.status as ChatResult.Status.Error).retryable)

        // The right code ends the chat at HOME and saves an Authorization for the customer with a
        // non-empty access token.
        val done = answer(ChatAction.PhoneConfirmAction(), OTPAnswer(answer = code))
        assertEquals(StepIndex(payload = LoginDestination.HOME), done.nextStep)
        assertEquals(customer.id, saved?.customerId)
        assertTrue(saved!!.token.accessToken.isNotEmpty())
    }
}
