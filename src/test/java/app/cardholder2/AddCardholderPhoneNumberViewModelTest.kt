/*
 * Checks AddCardholderPhoneNumberViewModel's phone validation against an inline ChatTokenApi.
 * checks refuses any number ending in 7700900123 with PCH_PHONE_NUMBER, accepts every other number
 * and records each number it is asked about. Each test starts collecting a view model flow
 * undispatched before calling validatePhoneNumber, so the states or message emitted during that
 * call are caught.
 */
package app.cardholder2

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.phone2.PhoneNumber
import app.result.Result
import app.sytatro.PhoneValidationResult.PhoneValidationError
import dispatchers.DispatcherProvider
import domain.ChatTokenApi
import jaja.asda.co.uk.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddCardholderPhoneNumberViewModelTest {

    private val tracked = mutableListOf<AnalyticsEvent2>()

    /** The back end's check: the primary cardholder's own number is refused, any other accepted. */
    private val checks = object : ChatTokenApi {
        val asked = mutableListOf<String>()
        override suspend fun validate(phoneNumber: String): Result<PhoneValidationError?, Unit> {
            asked += phoneNumber
            // endsWith means any prefix that formatting adds does not change the outcome.
            return if (phoneNumber.endsWith("7700900123")) Result.Failure(PhoneValidationError.PCH_PHONE_NUMBER) else Result.Success(Unit)
        }
    }

    private fun viewModel() = AddCardholderPhoneNumberViewModel(
        checks,
        object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent2) { tracked += event }
        },
        object : DispatcherProvider {
            override fun main() = Dispatchers.Unconfined
            override fun io() = Dispatchers.Unconfined
        }
    )

    @Test
    fun anotherNumberIsAcceptedForTheNewCardholder() = runBlocking {
        val viewModel = viewModel()
        // take(2) collects exactly two states. If fewer than two are emitted, await never returns.
        val states = async(start = CoroutineStart.UNDISPATCHED) { viewModel.cardholderState.take(2).toList() }
        viewModel.validatePhoneNumber(PhoneNumber(phoneNumber = "7700900456"))
        // The states are compared using result.Result, which differs from the app.result.Result
        // the API returns. Loading comes first, then Success.
        assertEquals(listOf(result.Result.Loading, result.Result.Success(Unit)), states.await())
        // The API is asked once, and is given the formatted number rather than the raw digits.
        assertEquals(PhoneNumber(phoneNumber = "7700900456").formatNumber(), checks.asked.single())
    }

    @Test
    fun thePrimaryCardholdersOwnNumberIsRefusedWithItsMessage() = runBlocking {
        val viewModel = viewModel()
        // first() keeps only the first error message emitted.
        val message = async(start = CoroutineStart.UNDISPATCHED) { viewModel.errorMessage.first() }
        viewModel.validatePhoneNumber(PhoneNumber(phoneNumber = "7700900123"))
        // A PCH_PHONE_NUMBER failure becomes the "should be different" string resource and exactly
        // one mobile-pch-error analytics event.
        assertEquals(R.string.add_cardholder_phone_number_should_be_different_error, message.await())
        assertEquals(AnalyticsEvent("card-tab-manage-cards-ach-mobile-pch-error"), tracked.single())
    }
}
