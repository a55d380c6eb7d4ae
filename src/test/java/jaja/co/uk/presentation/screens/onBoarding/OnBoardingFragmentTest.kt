/*
 * Runs the onboarding host activity against the local back end, which is started once for the
 * class. The test pushes a chat outcome straight into the chat view model, then checks the web
 * journey: the page it loads, the startWorkflow script it evaluates once the page finishes, and
 * the fragment result it posts when the workflow completes. Koin is stopped after the test so the
 * next launch can start it again.
 */
package jaja.co.uk.presentation.screens.onBoarding

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingChatFragment
import java.time.Duration
import localbackend.LocalBackend
import onboarding2.OnBoardingChatOutcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** O4: the chat's "proceed" opens the web journey, which starts the onboarding workflow and reports its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class OnBoardingFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Twenty rounds of 1 s on the main looper's clock plus 10 ms of real sleep, so work from other
     * threads can post back: 20 s simulated in all.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(10)
    }

    @Test
    fun theJourneyStartsTheOnboardingWorkflowAndReportsItsEnd() {
        val context = ApplicationProvider.getApplicationContext<JajaApplication>()
        // The contract builds the same launching intent a caller would use for this card option.
        val intent = StartOnBoardingActivity.StartOnBoardingContract().createIntent(context, OnBoardingCardOption.ASDA_SELECT)
        val activity = Robolectric.buildActivity(StartOnBoardingActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Re-reads the primary navigation fragment on each call, since navigating replaces it; !!
        // fails if there is none.
        fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
        // The access token "onboarding-access" is the value the journey's start script must carry
        // below.
        val token = Authorization.Token("onboarding-access", "onboarding-refresh", 300, 1800)
        // The chat's processor ends the chat with this outcome once the application is saved.
        (current() as StartOnBoardingChatFragment).viewModel.actionEvent.value =
            ChatAction.FinishAction() to OnBoardingChatOutcome.ProceedToZoral(OnBoardingCardOption.ASDA_SELECT, token, true)
        // After idling, navigation should have moved from the chat to the journey fragment.
        idle()

        val journey = current() as OnBoardingFragment
        val webView = journey.requireView().findViewById<WebView>(R.id.wView)
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals("https://journey-web.example/assets/zdj-mob/", page)
        // The shadow does not run page loads, so the finished callback is called by hand; it is
        // what evaluates the start script.
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        val started = shadowOf(webView).lastEvaluatedJavascript
        // The script is passed as the failure message so a miss shows all of it; each check looks
        // for one JSON key and value pair.
        assertTrue(started, started.contains("\"action\":\"startWorkflow\""))
        assertTrue(started, started.contains("\"workflowName\":\"NBO_FlowController\""))
        assertTrue(started, started.contains("\"jwtToken\":\"onboarding-access\""))
        assertTrue(started, started.contains("\"cardOption\":\"asda_select\""))

        var finished: Boolean? = null
        // The listener is registered before the completion call, on the manager the journey's
        // result goes through, with the activity as lifecycle owner.
        host.childFragmentManager.setFragmentResultListener(ACTION_NBO_FINISHED, activity) { _, result ->
            finished = result.getBoolean(ACTION_NBO_FINISHED)
        }
        // Completing the workflow should post a true result under the finished key.
        journey.onWorkflowCompleted()
        idle()
        assertEquals(true, finished)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
