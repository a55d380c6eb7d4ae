/*
 * Opens the payments information fragment in a bare activity and checks the analytics it records,
 * with Koin supplying the view models and stub collaborators. The tracker appends each event's
 * name to tracked, every feature reads a fixed DISABLED state, and the session holder is built
 * from stubs. The list of tracked names is the only result checked.
 */
package jaja.co.uk.presentation.screens.payments

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import config.resetComposeDispatcher
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di.viewmodels.appModule as viewModelsModule
import app.directdebit2.SessionDependencies
import app.directdebit2.SessionHolder
import app.session.Clock
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import featureflags.FeatureFlagsImpl
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payments information page: it opens through its view model and records that it was shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentInformationFragmentTest {
    /**
     * Filled by the Koin tracker below and read at the end of the test.
     */
    private val tracked = mutableListOf<String>()

    /**
     * A dynamic proxy that returns null from every method. T must be an interface, and a method
     * with a primitive return type throws when called.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        resetComposeDispatcher()
        // Returned for every feature flag, whatever feature is asked for.
        val openBanking = MutableStateFlow(ChatStatus.DISABLED)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(viewModelsModule, module {
                single<AnalyticsTracker> { object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) { tracked += event.name() } } }
                // The session holder gets a clock stuck at zero and proxies for its other parts.
                factory { SessionHolder(SessionDependencies(unused(), Clock { 0L }, unused()), unused()) }
                factory {
                    FeatureFlagsImpl(object : FeatureToggles {
                        override fun getFeatureState(feature: FeatureFlag) = openBanking
                        override suspend fun refresh() = Unit
                    })
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pageIsShownOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentInformationFragment()).commitNow()
        // One second of idling lets delayed work on the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Exactly one event is expected, so a second record of the page fails the test.
        assertEquals(listOf("payments-information-shown"), tracked)
    }
}
