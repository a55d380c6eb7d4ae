/*
 * Checks how AddCardholderViewModel sends an additional cardholder's declaration to an onboarding
 * service that either accepts or refuses it. viewModel builds the view model with no customer, a
 * tracker that records events and unconfined dispatchers, then fills in the name, reference and
 * phone fields. submit starts collecting the first event before calling submitAchDeclaration, so
 * an event emitted during that call is caught, and returns that event. The tests then compare the
 * event with the body the service received or with the tracked analytics.
 */
package app.cardholder

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.customer.LatestSource
import app.phone2.PhoneNumber
import app.sytatro.OnboardAdditionalCardholderRequestBody
import cards.ChatProfileService
import customer.Customer
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import java.time.LocalDate
import start.FirebaseOnlyApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class AddCardholderViewModelTest {

    /** The back end's onboarding: keeps what it is sent, or refuses everything. */
    private class Onboarding(val refuse: Boolean) : ChatProfileService {
        /**
         * Bodies received, in order. The list stays empty when refuse is set, because the throw
         * comes first.
         */
        val sent = mutableListOf<OnboardAdditionalCardholderRequestBody>()
        override suspend fun onboardAch(body: OnboardAdditionalCardholderRequestBody) {
            if (refuse) throw IllegalStateException("refused")
            sent += body
        }
    }

    private val tracked = mutableListOf<AnalyticsEvent2>()

    private fun viewModel(onboarding: Onboarding) = AddCardholderViewModel(
        object : LatestSource {
            override suspend fun getLatest(): Customer? = null
            override fun observe() = emptyFlow<Customer>()
        },
        onboarding,
        object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent2) { tracked += event }
        },
        object : DispatcherProvider {
            // Unconfined runs launched work at once in the calling thread until it suspends, so
            // submit gets its event without idling a looper.
            override fun main() = Dispatchers.Unconfined
            override fun io() = Dispatchers.Unconfined
        }
    ).apply {
        nameInput.value = "Jane"
        referenceInput.value = "Doe"
        // The phone number is put into dateFieldState. The expected body takes it from here
        // through formatNumber.
        dateFieldState.value = PhoneNumber(phoneNumber = "7700900123")
    }

    private fun submit(viewModel: AddCardholderViewModel) = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension straight away, so it is
        // subscribed to events before submitAchDeclaration can emit.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        // LocalDate 2001-03-09 is expected in the body as the string "2001-03-09".
        viewModel.submitAchDeclaration("MRS", LocalDate.of(2001, 3, 9))
        event.await()
    }

    @Test
    fun theDeclaredCardholderIsSentToTheBackEnd() {
        val onboarding = Onboarding(refuse = false)
        val viewModel = viewModel(onboarding)
        assertEquals(Result.Success(Unit), submit(viewModel))
        // The body's fields, in order, are the first name Jane, the title MRS, the reference Doe,
        // the ISO date and the formatted phone. single() also fails if more than one body was
        // sent.
        assertEquals(
            OnboardAdditionalCardholderRequestBody("Jane", "MRS", "Doe", "2001-03-09", viewModel.dateFieldState.value.formatNumber()),
            onboarding.sent.single()
        )
    }

    @Test
    fun aRefusalIsTrackedAndShownAsAnError() {
        val event = submit(viewModel(Onboarding(refuse = true)))
        // A refusal reaches the view as Result.Error, and exactly one analytics event, the
        // declaration API failure, is tracked.
        assertTrue(event is Result.Error)
        assertEquals(AnalyticsEvent("card-tab-manage-cards-ach-declaration-api-failure"), tracked.single())
    }
}
