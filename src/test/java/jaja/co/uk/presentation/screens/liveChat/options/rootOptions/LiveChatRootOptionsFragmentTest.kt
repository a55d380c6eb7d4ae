/*
 * Hosts the help nav graph in a bare FragmentActivity, with the start destination moved to the
 * root topic list. Koin supplies LiveChatModule plus fakes: a chat that is always available, a
 * feature toggle reporting the chat as disabled, and a tracker that records event names. The test
 * clicks rows by label through the click helper and checks the destination and row count after
 * each click. It goes back with popBackStack before choosing the lost-card topic, whose chat
 * fragment must load a page holding that label. Teardown only stops Koin; the test destroys the
 * bridge itself.
 */
package jaja.co.uk.presentation.screens.liveChat.options.rootOptions

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.usecase.LiveChatNavigator
import app.liveChat.di.LiveChatModule
import app.money.ChatOptionsUseCase
import dispatchers.DispatcherProvider
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Duration
import org.junit.After
import android.view.ViewGroup
import android.webkit.WebView
import app.auth3.LiveChatApi
import app.config2.ChatMessageStore
import app.customer.LatestSource
import app.network.ConnectivityState
import com.google.gson.Gson
import crash.CrashReporter
import customer.Customer
import jaja.co.uk.domain.entity.chat.ChatContent
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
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

/** The live-chat topic picker in the help graph: a topic with sub-options opens them, a plain topic opens the chat page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatRootOptionsFragmentTest {
    /**
     * Tracked event names in order; the test reads only the last one.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun RecyclerView.click(label: String) {
        // Gives the list a fixed 1080 by 4000 px size so its rows are bound and attached. Only
        // attached children are searched, so a row below 4000 px would not be found and first
        // would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Rows drop clicks within 500 ms of the device's start or of their last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvLiveChatOptionLabel).text == label }
            .performClick()
        // Idling runs the navigation the click queued before the caller checks the destination.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun topicsLeadToTheirSubOptionsOrToTheChat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(app)
            modules(LiveChatModule.appModule, module {
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun track(event: AnalyticsEvent2) { events += event.name() }
                    }
                }
                single { LiveChatNavigator(get()) }
                single<LiveChatApi> {
                    object : LiveChatApi {
                        override suspend fun getChatHistory(): List<ChatContent> = emptyList()
                        override suspend fun sessionStatus(channelId: String) = "ACTIVE"
                        override suspend fun chatStatus() = "\"available\""
                        override suspend fun getChatToken() = "token"
                    }
                }
                single<LatestSource> {
                    object : LatestSource {
                        override suspend fun getLatest(): Customer? = null
                        override fun observe() = emptyFlow<Customer>()
                    }
                }
                single { ConnectivityState() }
                single<ChatMessageStore> { object : ChatMessageStore {} }
                single { CrashReporter.get() }
                single { Gson() }
                single { ChatOptionsUseCase() }
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<FeatureToggles> {
                    object : FeatureToggles {
                        /**
                         * Every flag reports ChatStatus.DISABLED, and refresh does nothing.
                         */
                        override fun getFeatureState(feature: FeatureFlag) = MutableStateFlow(ChatStatus.DISABLED)
                        override suspend fun refresh() = Unit
                    }
                }
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The content view carries the nav_host_fragment id, so the host fragment can be added
        // into it.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        // commitNow makes host.navController usable straight away.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The start destination is changed before the graph is assigned, because assigning it
        // navigates to its start.
        navController.graph = navController.navInflater.inflate(R.navigation.graph_help).apply {
            setStartDestination(R.id.liveChatRootOptionsFragment)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up afresh on each call, because each navigation replaces the current fragment and
        // its view.
        fun list() = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.optionsList)

        // The root list is expected to show 8 topics, with the sheet event the last one tracked.
        assertEquals(8, list().adapter!!.itemCount)
        assertEquals("live-chat-options-sheet", events.last())

        list().click(app.getString(R.string.live_chat_option_make_payment))
        assertEquals(R.id.liveChatSubOptionsFragment, navController.currentDestination!!.id)
        // The payment topic is expected to open 4 sub-options.
        assertEquals(4, list().adapter!!.itemCount)

        navController.popBackStack()
        // Idling recreates the root list's view before the next click searches it.
        shadowOf(Looper.getMainLooper()).idle()
        list().click(app.getString(R.string.live_chat_option_card_lost))
        assertEquals(R.id.liveChatFragment, navController.currentDestination!!.id)
        val chat = host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup
        // The chat fragment's root view must have a WebView as its first child, or this cast
        // throws.
        val page = shadowOf(chat.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains(app.getString(R.string.live_chat_option_card_lost)))
        // The bridge is destroyed here because teardown only stops Koin.
        GlobalContext.get().get<LiveChatWebBridge>().destroy()
    }
}
