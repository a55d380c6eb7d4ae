/*
 * Decides what the chat screen shows: a WebView still held by the bridge is reposted at once;
 * otherwise agent availability is fetched and posted, and only when it is AVAILABLE is the
 * customer's name looked up, the chat page built and the start handed to LiveChatStartSuspend.
 * Work begins with LiveChatInitSuspend, launched when the view model is created. Minimise only
 * records an event and leaves the WebView in the bridge for the next resume, while endChat
 * destroys it and posts null.
 */
package jaja.co.uk.presentation.screens.liveChat.chat

import analytics.AnalyticsTracker
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.usecase.Fetcher
import app.chat.usecase.LiveChatNavigator
import app.config2.ChatMessageStore
import app.customer.LatestSource
import app.livechat.events.ActiveResumeEvent
import app.livechat.events.MinimiseEvent
import app.livechat.events.OutOfHoursEvent
import app.livechat.events.RequestedEvent
import app.livechat.events.UnavailableEvent
import app.network.ConnectivityState
import crash.CrashReporter
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import kotlinx.coroutines.launch
import livechat.ChatAvailability
import livechat.async.HtmlProvider
import livechat.async.LiveChatInitSuspend
import livechat.async.LiveChatStartSuspend
import kotlin.jvm.internal.Ref

/**
 * The live-chat session: resumes the WebView of a running chat, or, when an agent is available,
 * loads the chat page for [reference] (the chat subject) into a new one.
 */
class LiveChatViewModel(
    private val reference: String,
    val category: ChatCategory,
    private val loader: Fetcher,
    private val latest: LatestSource,
    networkMonitor: ConnectivityState,
    private val htmlProvider: HtmlProvider,
    val chatStore: ChatMessageStore,
    chatBridge: LiveChatWebBridge,
    private val navigator: LiveChatNavigator,
    private val logger: CrashReporter,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    val webViewCache: LiveChatWebBridge = chatBridge
    val chatSubject: String = reference
    val webViewLiveData = MutableLiveData<WebView>()
    val availability = MutableLiveData<ChatAvailability>()
    val isConnected: LiveData<Boolean> = networkMonitor.isConnected

    init {
        viewModelScope.launch { LiveChatInitSuspend(this@LiveChatViewModel) }
    }

    suspend fun updateMetadata() {
        val running = webViewCache.getState()?.webView
        if (running != null) {
            tracker.track(ActiveResumeEvent())
            webViewLiveData.value = running
            return
        }
        // A failed fetch is reported and treated as UNAVAILABLE_CAPACITY, so the screen shows the
        // chat as unavailable.
        val status = try {
            loader.fetch()
        } catch (e: Exception) {
            logger.report(e)
            ChatAvailability.UNAVAILABLE_CAPACITY
        }
        availability.value = status
        // Either unavailable status tracks its own event and stops here; only AVAILABLE goes on to
        // start a chat.
        when (status) {
            ChatAvailability.AVAILABLE -> Unit
            ChatAvailability.UNAVAILABLE_OUT_OF_HOURS -> return tracker.track(OutOfHoursEvent())
            ChatAvailability.UNAVAILABLE_CAPACITY -> return tracker.track(UnavailableEvent())
        }
        // A failed lookup is reported and the chat starts without a name.
        val customer = try {
            latest.getLatest()
        } catch (e: Exception) {
            logger.report(e)
            null
        }
        // Missing parts are dropped: a first name "Sam" with no last name gives "Sam", and neither
        // part gives null, not an empty string.
        val name = listOfNotNull(customer?.firstName, customer?.lastName).joinToString(" ").ifEmpty { null }
        val page = Ref.ObjectRef<String>().apply { element = htmlProvider.getHtml(chatSubject, name) }
        tracker.track(RequestedEvent())
        LiveChatStartSuspend(this, page)
    }

    /** Leaves the screen with the chat still running. */
    fun minimise() {
        tracker.track(MinimiseEvent())
    }

    /** Ends the chat and its WebView. */
    fun endChat() {
        webViewCache.destroy()
        // The fragment's observer clears its frame on this null.
        webViewLiveData.value = null
    }
}
