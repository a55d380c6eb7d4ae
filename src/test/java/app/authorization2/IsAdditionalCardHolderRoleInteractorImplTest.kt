/*
 * Runs the additional-cardholder check at login against the local back end through
 * RegistrationApiImpl. The seeded customer's number must give Result.Success(Unit). A number too
 * short to belong to anyone must make lookup throw an OtpResult whose reason is UNEXPECTED.
 */
package app.authorization2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.impl.RegistrationApiImpl
import app.config2.AppConfigProvider
import app.network.service.OnboardingAuthApi
import app.result.Result
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import otp.OtpResult
import retrofit2.create

/** The additional-cardholder check at login, against the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsAdditionalCardHolderRoleInteractorImplTest {
    private val clients = BackendClients()
    /**
     * The interactor is built as a field, so each test instance has its own interactor over its
     * own BackendClients.
     */
    private val interactor = IsAdditionalCardHolderRoleInteractorImpl(
        RegistrationApiImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner),
        AppConfigProvider(ApplicationProvider.getApplicationContext()),
    )

    @After
    fun tearDown() = clients.close()

    @Test
    fun primaryHolderPassesAndANumberNoOneCanHoldFailsAsUnexpected() = runBlocking {
        assertEquals(Result.Success(Unit), interactor.lookup(clients.backend.state.customer.phoneNumber))

        // Any other full number is an applicant's; one too short for anybody is not found.
        val failure = runCatching { interactor.lookup("+4477009") }.exceptionOrNull()
        // The failure is thrown rather than returned, so it is caught with runCatching and cast to
        // reach its reason.
        assertEquals(OtpResult.Reason.UNEXPECTED, (failure as OtpResult).reason)
    }
}
