/*
 * Tests VerificationViewModel with a PinExchanger that records every password and returns PIN
 * "4321" only for "123456". Any other password fails with ErrorState.Code13101. After enterCvv the
 * main looper is idled, so the view model's posted work runs before verificationEvent,
 * visibilityState or errorEvent is read. One test follows an authorised success. The other shows
 * nothing reaches the exchanger before onAuthorized, and a wrong value leaves no PIN and sets the
 * error.
 */
package verification

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.card.PinExchanger
import app.card.error.ErrorState
import app.result.Result
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VerificationViewModelTest {

    /** The back end's PIN: handed out for the right passcode only. */
    private val pins = object : PinExchanger {
        // Reachable as pins.asked because the private property keeps the anonymous object's type.
        val asked = mutableListOf<String>()
        override suspend fun obtainPIN(password: String): Result<ErrorState, String> {
            asked += password
            return if (password == "123456") Result.Success("4321") else Result.Failure(ErrorState.Code13101)
        }
    }

    /**
     * Events are ignored.
     */
    private val tracker = object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent2) {}
    }

    @Test
    fun theAuthorisedCustomerGetsThePinTheBackEndHolds() {
        val viewModel = VerificationViewModel(pins, tracker)
        viewModel.onAuthorized()
        viewModel.enterCvv("123456")
        // Runs tasks already queued on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4321", viewModel.verificationEvent.value)
        assertEquals(false, viewModel.visibilityState.value)
    }

    @Test
    fun noPinIsAskedForBeforeAuthorisationAndARefusalIsReported() {
        val viewModel = VerificationViewModel(pins, tracker)
        viewModel.enterCvv("123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Before onAuthorized, enterCvv does not call obtainPIN.
        assertEquals(emptyList<String>(), pins.asked)

        viewModel.onAuthorized()
        // A value other than "123456" is refused by the exchanger.
        viewModel.enterCvv("000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.verificationEvent.value)
        assertEquals(ErrorState.Code13101, viewModel.errorEvent.value)
    }
}
