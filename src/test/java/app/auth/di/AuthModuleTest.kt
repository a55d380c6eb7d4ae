/*
 * Checks which analytics events the tracker forwards to Braze. IBraze is a JDK dynamic proxy that
 * records each call as the method name, joined by a colon to its first argument when there is one,
 * and returns null. tracker starts Koin with authModule, the proxy and a UserProfileStore, then
 * builds AnalyticsTrackerImpl on the EventForwarder from Koin. Each test therefore calls tracker
 * once, and tearDown stops Koin.
 */
package app.auth.di

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2.AnalyticsDestination
import analytics.AnalyticsTrackerImpl
import app.analytics4.UserProfileStore
import app.events.EventForwarder
import com.braze.IBraze
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Analytics sending: Braze events reach Braze as custom events and are flushed; others do not. */
class AuthModuleTest {
    private val calls = mutableListOf<String>()
    private val braze = Proxy.newProxyInstance(IBraze::class.java.classLoader, arrayOf(IBraze::class.java)) { _, method, args ->
        calls += listOfNotNull(method.name, args?.firstOrNull()).joinToString(":")
        null
    } as IBraze

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun tracker(): AnalyticsTrackerImpl {
        startKoin { modules(authModule, module { single { braze }; single { UserProfileStore() } }) }
        return AnalyticsTrackerImpl(GlobalContext.get().get<EventForwarder>())
    }

    @Test
    fun brazeEventIsLoggedAndFlushed() {
        tracker().track(AnalyticsEvent("card_activated", mapOf("source" to "tile"), AnalyticsDestination.BRAZE))
        // The order is checked too: the custom event is logged before the flush, and the flush
        // takes no argument.
        assertEquals(listOf("logCustomEvent:card_activated", "requestImmediateDataFlush"), calls)
    }

    @Test
    fun rudderStackEventNeverReachesBraze() {
        tracker().track(AnalyticsEvent("screen_viewed"))
        // An event made from only a name produces no Braze calls at all.
        assertEquals(emptyList<String>(), calls)
    }
}
