/*
 * Checks LiveChatViewModel as built by LiveChatModule.appModule, with a test module supplying
 * fakes: an API that reports a given chat status, no customer, a Main and Unconfined dispatcher
 * pair, and a tracker that records event names. start brings up Koin with one status string,
 * resolves the view model and idles the main looper so its start-up work runs. The tests then
 * check the web view, the bridge state and the tracked events. tearDown destroys the bridge and
 * stops Koin after each test.
 */
package jaja.co.uk.presentation.screens.liveChat.chat

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth3.LiveChatApi
import app.chat.usecase.LiveChatNavigator
import app.config2.ChatMessageStore
import app.customer.LatestSource
import app.liveChat.di.LiveChatModule
import app.network.ConnectivityState
import com.google.gson.Gson
import crash.CrashReporter
import customer.Customer
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.chat.ChatContent
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import livechat.ChatAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live-chat session built by LiveChatModule: the chat page loads only when an agent is available. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatViewModelTest {
    /**
     * Names of tracked events in order. Assertions compare the whole list, so any extra event
     * fails the test.
     */
    private val events = mutableListOf<String>()

    /**
     * The status is returned as given; tests pass quoted strings such as "\"available\"".
     */
    private fun start(chatStatus: String): LiveChatViewModel {
        val api = object : LiveChatApi {
            override suspend fun getChatHistory(): List<ChatContent> = emptyList()
            override suspend fun sessionStatus(channelId: String) = "ACTIVE"
            override suspend fun chatStatus() = chatStatus
            override suspend fun getChatToken() = "token"
        }
        val customers = object : LatestSource {
            override suspend fun getLatest(): Customer? = null
            override fun observe() = emptyFlow<Customer>()
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(LiveChatModule.appModule, module {
                single<LiveChatApi> { api }
                single<LatestSource> { customers }
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        /**
                         * Unconfined starts IO work on the calling thread, and Main work runs on
                         * the main looper, so the idle in start drives both without waiting on a
                         * background thread.
                         */
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single { ConnectivityState() }
                single<ChatMessageStore> { object : ChatMessageStore {} }
                single { CrashReporter.get() }
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun track(event: AnalyticsEvent2) { events += event.name() }
                    }
                }
                single { LiveChatNavigator(get()) }
                single { Gson() }
            })
        }
        // The subject "Lost card" is the text later looked for in the page and in the bridge
        // state.
        val viewModel = GlobalContext.get().get<LiveChatViewModel> { parametersOf("Lost card", ChatCategory.LostCard) }
        // Idling runs the start-up work queued on the main looper before any assertion reads the
        // view model.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return viewModel
    }

    @After
    fun tearDown() {
        // getOrNull keeps teardown from throwing when Koin never started. The bridge comes from
        // Koin, so it is destroyed before Koin stops.
        GlobalContext.getOrNull()?.get<LiveChatWebBridge>()?.destroy()
        stopKoin()
    }

    @Test
    fun availableAgentLoadsTheChatPageAndEndingTheChatClearsTheSession() {
        val viewModel = start("\"available\"")

        val webView = viewModel.webViewLiveData.value
        assertNotNull(webView)
        // The shadow keeps the HTML last passed to loadDataWithBaseURL, so this checks that the
        // subject was written into the page.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Lost card"))
        val bridge = GlobalContext.get().get<LiveChatWebBridge>()
        assertEquals("Lost card", bridge.getState()?.chatSubject)
        assertEquals(listOf("live-chat-requested"), events)

        viewModel.endChat()
        // Ending the chat leaves the bridge with no state.
        assertNull(bridge.getState())
    }

    @Test
    fun outOfHoursLoadsNoPage() {
        val viewModel = start("\"unavailable ooh\"")

        assertEquals(ChatAvailability.UNAVAILABLE_OUT_OF_HOURS, viewModel.availability.value)
        // When out of hours, no web view is published at all.
        assertNull(viewModel.webViewLiveData.value)
        assertEquals(listOf("live-chat-out-of-hours"), events)
    }
}
