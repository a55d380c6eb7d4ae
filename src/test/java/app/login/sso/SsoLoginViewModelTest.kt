/*
 * Checks how SsoLoginViewModel handles redirect URLs, using a fake ContactService that accepts
 * only "abc123" and returns a fixed profile. After each checkAuthenticationCode the main looper is
 * idled, then the phone number and failure LiveData are read.
 */
package app.login.sso

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.os.Looper
import app.account.model.UserProfile
import app.contact.ContactService
import config.DefaultTripleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.IntentRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SsoLoginViewModelTest {

    /** The partner back end: knows one auth code, and creates the contact of its user. */
    private val contacts = object : ContactService {
        override suspend fun createContact(email: String, phoneNumber: String): UserProfile {
            // The auth code arrives in the email parameter; any other value throws, which the
            // second test expects to show up as loginFailed true.
            if (email != "abc123") throw IllegalStateException("unknown code")
            return UserProfile(null, "Jane", "Doe", "p1", "jane@example.com", null, null, true, "A", "+447700900123", true)
        }

        override suspend fun fetchContact(): UserProfile = throw UnsupportedOperationException()
    }

    private val tracker = object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent2) {}
    }

    private fun viewModel() = SsoLoginViewModel(contacts, DefaultTripleCallback(), tracker, IntentRepository())

    @Test
    fun theRedirectsAuthCodeLogsTheUserIn() {
        val viewModel = viewModel()
        // A code query parameter on the post-login path is expected to publish the profile's phone
        // number and no failure.
        viewModel.checkAuthenticationCode("https://app.example/card/apps-post-login?code=abc123&state=x")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+447700900123", viewModel.phoneNumberLiveData.value)
        assertNull(viewModel.loginFailed.value)
    }

    @Test
    fun pagesWithoutACodeAreIgnoredAndARejectedCodeFailsTheLogin() {
        val viewModel = viewModel()
        // A URL without a code leaves loginFailed unset.
        viewModel.checkAuthenticationCode("https://login.example/login?client_id=x")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.loginFailed.value)

        // A code the service rejects sets loginFailed and leaves no phone number published.
        viewModel.checkAuthenticationCode("https://app.example/card/apps-post-login?code=nope")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.loginFailed.value)
        assertNull(viewModel.phoneNumberLiveData.value)
    }
}
