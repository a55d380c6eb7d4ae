/*
 * Builds the live chat topic list and the payments topic's sub-options with dispatchers that run
 * at once on the calling thread, so view model state can be read straight after construction.
 * pressFirstSubOption presses the first payments sub-option with self-serve on or off and returns
 * whichever of the self-serve and start-chat events was emitted. The two tests show that exactly
 * one of them is emitted for each setting.
 */
package live.chat.options

import android.app.Application
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.chat.usecase.LiveChatNavigator
import app.livechat.LiveChatSubOptionsViewModel
import app.money.ChatOptionsUseCase
import dispatchers.DispatcherProvider
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOptionsStructure
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatTopicsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Dispatchers.Unconfined runs launched work at once in the calling thread, so options and
     * events are ready without waiting.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }
    private val navigator = LiveChatNavigator(object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent2) = Unit
    })

    private fun toggles(selfServe: Boolean) = object : FeatureToggles {
        // Only CHAT_SELF_SERVE can be ENABLED, and only when selfServe is true; every other flag
        // reads DISABLED.
        override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> =
            MutableStateFlow(if (feature == FeatureFlag.CHAT_SELF_SERVE && selfServe) ChatStatus.ENABLED else ChatStatus.DISABLED)

        override suspend fun refresh() = Unit
    }

    /**
     * Checks the full list first, 8 topics of which 4 have sub-options, then picks the payments
     * one by its label.
     */
    private fun paymentsTopic() = LiveChatOptionsViewModel(LiveChatOptionsStructure(context), navigator, dispatchers)
        .options.value!!
        .also { topics ->
            assertEquals(8, topics.size)
            assertEquals(4, topics.count { it.subOptions != null })
        }
        .first { it.label == context.getString(R.string.live_chat_option_make_payment) }

    private fun pressFirstSubOption(selfServe: Boolean): Pair<LiveChatSubOption?, LiveChatSubOptionsViewModel.StartChatEvent?> = runBlocking {
        val viewModel = LiveChatSubOptionsViewModel(paymentsTopic(), ChatOptionsUseCase(), navigator, toggles(selfServe), dispatchers)
        val subOptions = viewModel.subOptions.first()
        assertEquals(context.getString(R.string.live_chat_sub_optins_hint_payments), subOptions.sectionHint)
        assertEquals(4, subOptions.options.size)
        // Both collectors start before the press, so an event emitted during onItemPressed is not
        // missed.
        val selfServeEvent = async(Dispatchers.Unconfined) { viewModel.selfServeFlow.first() }
        val chatEvent = async(Dispatchers.Unconfined) { viewModel.chatStartFlow.first() }
        viewModel.onItemPressed(subOptions.options.first(), "Make a payment")
        // Lets the collectors finish once an event reaches them.
        yield()
        // isCompleted is checked first so the one that got no event is not awaited, which would
        // suspend for ever.
        val result = (if (selfServeEvent.isCompleted) selfServeEvent.await() else null) to
            (if (chatEvent.isCompleted) chatEvent.await() else null)
        // The collector that never completed is cancelled so runBlocking can return.
        selfServeEvent.cancel(); chatEvent.cancel()
        result
    }

    @Test
    fun subTopicWithSelfServeOffersItBeforeTheChat() {
        val (selfServe, chat) = pressFirstSubOption(selfServe = true)
        assertEquals("Make a payment", selfServe!!.actionChat)
        assertEquals(null, chat)
    }

    @Test
    fun subTopicStartsTheChatWithItsCategoryWhenSelfServeIsOff() {
        val (selfServe, chat) = pressFirstSubOption(selfServe = false)
        assertEquals(null, selfServe)
        // The start-chat event carries the label passed to onItemPressed together with the
        // PaymentEnquiry category.
        assertEquals(LiveChatSubOptionsViewModel.StartChatEvent("Make a payment", ChatCategory.PaymentEnquiry), chat)
    }
}
