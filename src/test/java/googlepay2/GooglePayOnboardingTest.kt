/*
 * Builds the Google Pay onboarding view model through Koin from the app's common and Google Pay
 * modules plus a host module. The host module supplies a tracker that appends to tracked and
 * dispatchers that run work at once. The test drives the lifecycle callbacks by hand and compares
 * the recorded event names and the last event's properties. tearDown stops Koin, because startKoin
 * registers a global context, and Koin refuses to start a second one while one is running.
 */
package googlepay2

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di4.AppModules
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.presentation.screens.googlepay.onboarding.GooglePayOnboardingViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Google Pay onboarding screen's view model as the Google Pay modules put it together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayOnboardingTest {
    /**
     * Every tracked event, in the order the view model sent it.
     */
    private val tracked = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun splashIsTrackedOnEachResumeAndDismissedOnDestroyWithItsJourney() {
        // Supplies what the host normally provides alongside the app modules: the recording
        // tracker and the dispatchers.
        val host = module {
            single<AnalyticsTracker> {
                object : AnalyticsTracker {
                    override fun track(event: AnalyticsEvent2) {
                        tracked += event
                    }
                }
            }
            single<DispatcherProvider> {
                object : DispatcherProvider {
                    /**
                     * Both dispatchers are Unconfined, so work runs on the calling thread and
                     * events are recorded before the assertions.
                     */
                    override fun main() = Dispatchers.Unconfined
                    override fun io() = Dispatchers.Unconfined
                }
            }
        }
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(host, AppModules.commonModule, GooglePayModule.module)
        }.koin
        // REMINDER is passed as the view model's parameter and should appear as "journey" to
        // "reminder" in the dismiss event's properties.
        val viewModel = koin.get<GooglePayOnboardingViewModel> { parametersOf(GooglePayOnboardingScreenJourney.REMINDER) }
        val owner = object : LifecycleOwner {
            // createUnsafe builds a registry without main-thread checks, so the test thread can
            // own it.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }

        // Two resumes are expected to give two splash events, and the destroy a single dismiss
        // event.
        viewModel.onResume(owner)
        viewModel.onResume(owner)
        viewModel.onDestroy(owner)

        assertEquals(
            listOf("google-pay-splash-screen", "google-pay-splash-screen", "google-pay-splash-screen-dismiss"),
            tracked.map { it.name() }
        )
        assertEquals(mapOf("journey" to "reminder"), tracked.last().properties())
    }
}
