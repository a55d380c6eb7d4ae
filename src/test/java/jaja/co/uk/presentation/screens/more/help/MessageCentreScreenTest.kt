/*
 * Drives the message centre end to end against the local back end that BackendClients holds. A
 * feature toggle and a chat record are seeded in its state, a logged-in session is started, and
 * then help is opened and its chat button tapped. The test waits for MessageCentreFragment on the
 * nav host and for its view model's state flow to succeed, then reads the Compose semantics tree
 * for the expected texts. Every activity controller is kept in screens, so tearDown can destroy
 * them newest first before Koin and the clients are shut.
 */
package jaja.co.uk.presentation.screens.more.help

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.help.livechat.MessageCentreViewModel
import config.BackendClients
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import localbackend.ChatRecord
import java.time.Duration
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import result.Result
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message centre, opened from help's chat button: the running chat and the chat history from the back end, and its start-chat section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageCentreScreenTest {

    /**
     * Holds the local back end and its state. It is closed last in tearDown, after the screens and
     * Koin.
     */
    private val clients = BackendClients()
    /**
     * Every activity controller built, in build order, so tearDown can take each one down.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Newest first, so help goes before the activity that launched it. The idle then runs the
        // destroy callbacks before Koin stops.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        clients.close()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun helpOpensTheMessageCentreWithTheChatHistory() {
        val state = clients.backend.state
        // Written into back-end state before log-in. The toggles refresh further down reads it
        // from there.
        state.featureToggles["message.centre.enabled"] = true
        // The seeded chat. The assertion expects its title and its reply, and also a card delivery
        // chat that this test does not add, so that one comes from the back end's own state.
        state.chats += ChatRecord(2, "Payment query", Date(), "P", "Can I pay early?", "Payments", "An agent will reply shortly.")
        clients.startLoggedIn("message-centre-test.realm")
        val more = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens += it }.setup().get()
        HelpActivity.Launcher.start(more, HelpPreferences())
        val help = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(more).nextStartedActivity).also { screens += it }.setup().get()
        val toggles = GlobalContext.get().get<FeatureToggles>()
        // Refreshes the toggles held by Koin and blocks until done, so the enabled message centre
        // is known before the tap.
        runBlocking { toggles.refresh() }

        // The chat button ignores taps within 3 s of the last one (the clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        help.findViewById<View>(R.id.btnLiveChatAction).performClick()
        // single() fails the test if help holds no NavHostFragment or more than one.
        val navHost = help.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The fragment arrives after the tap, not at once, so waitFor polls until it is last in
        // the child manager.
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is MessageCentreFragment }
        val centre = navHost.childFragmentManager.fragments.last()
        // ViewModelProvider on the fragment returns the instance already stored for that fragment,
        // which is the one the screen uses.
        val viewModel = ViewModelProvider(centre).get(MessageCentreViewModel::class.java)
        waitFor { viewModel.stateFlow.value is Result.Success }

        // Robolectric draws no frames: the rows are placed once the root is measured and laid out.
        var shown = emptyList<String>()
        // Each pass finds the Compose root under the decor view, measures and lays it out, and
        // collects every text. shown keeps the last pass and is empty while no root exists yet.
        clients.idleUntil { shown = rootOf(help.window.decorView)?.apply { measureAndLayoutForTest() }?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty(); "Card delivery" in shown }
        val expected = listOf("Payment query", "An agent will reply shortly.", "Card delivery", "Your card is on its way.", help.getString(R.string.message_centre_start_chat_button))
        // shown.toString() as the message prints every collected text if the check fails.
        // containsAll ignores order and any extra texts.
        assertTrue(shown.toString(), shown.containsAll(expected))
    }

    /**
     * Polls up to 300 times: each try advances the main looper 100 ms, then sleeps 50 ms of real
     * time for background threads. It returns quietly after the last try, so a wait that never
     * succeeds shows up as the next cast or assertion failing.
     */
    private fun waitFor(done: () -> Boolean) {
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest, the
     * interface a Compose host view exposes. Returns null if there is none.
     */
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order walk of the unmerged semantics tree: a node's own Text values come first, then its
     * children's, so a row's title comes before its message.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
