/*
 * Walks the forgot-passcode flow against the local back end. It starts a phone check, reads the
 * one-time code the back end recorded and validates it for a phone-scoped token, then checks card
 * details for a second token. The interactor comes from a private Koin application that joins the
 * chat notification module with a PasscodeHashingRepository binding. Koin and the clients are both
 * closed after each test.
 */
package app.passcode3

import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneVerificationRequest
import app.api.impl.PasscodeHashingImpl
import app.api.impl.VerifyCardDetailsApiImpl
import app.auth3.PasscodeHashingRepository
import app.chat.factories.module as chatNotificationModule
import app.network.service.AccountApi
import app.network.service.OnboardingAuthApi
import app.passcode.ResetPasscodeInteractor
import app.result.Result
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passcode.PasscodeError
import retrofit2.create

/**
 * The new passcode at the end of "forgot passcode" (P1/P2), through the interactor its module binds
 * and the passcode API, against the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResetPasscodeInteractorImplTest {
    private val clients = BackendClients()
    /**
     * Read once here, yet the assertions below see the passcode change, so this object reflects
     * the back end's live customer state.
     */
    private val customer = clients.backend.state.customer
    private val authApi = clients.client("front-end-if-core-service").create<OnboardingAuthApi>()
    /**
     * koinApplication builds an instance outside the global context, so no stopKoin is needed and
     * tests do not share bindings.
     */
    private val koin = koinApplication {
        modules(chatNotificationModule, module {
            factory<PasscodeHashingRepository> {
                PasscodeHashingImpl(authApi, clients.client("core-customer-agreement").create<AccountApi>(), clients.runner, "acmebrand")
            }
        })
    }.koin

    @After
    fun tearDown() {
        koin.close()
        clients.close()
    }

    @Test
    fun newPasscodeIsSetOnlyWithTheCardCheckedToken() = runBlocking {
        val interactor = koin.get<ResetPasscodeInteractor>()
        val start = authApi.initPhoneAuth(PhoneVerificationRequest(customer.phoneNumber, "FORGOT_PASSWORD"))
        // The back end keeps the last challenge per phone number; the !! fails the test at once if
        // none was issued.
        val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code
        val phoneToken = authApi.validateOtp(ConfirmPhoneVerification(start.actionReferenceId, code, start.token4Scope, customer.phoneNumber))
        val cardToken = authApi.verifyCardDetails(
            VerifyCardDetailsApiImpl.VerifyDetails("4821", clients.cardSecret("123"), "1228", clients.backend.state.cardKeyId, phoneToken.token4Scope))

        // The phone-scoped token alone is refused as TOKEN_4_SCOPE_EXPIRED, and the stored
        // passcode stays "24681".
        val expired = interactor.resetPasscode(phoneToken.token4Scope, customer.passcode, "135790")
        assertEquals(Result.Failure(PasscodeError.TOKEN_4_SCOPE_EXPIRED), expired)
        assertEquals("24681", customer.passcode)

        // Only the token returned by the card check lets the passcode change to "135790".
        assertEquals(Result.Success(Unit), interactor.resetPasscode(cardToken.token4Scope, customer.passcode, "135790"))
        assertEquals("135790", customer.passcode)
    }
}
