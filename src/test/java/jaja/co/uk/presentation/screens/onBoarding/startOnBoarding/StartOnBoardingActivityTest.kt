/*
 * Drives the onboarding chat against the local back end, which is started once for the class and
 * kept in the companion's backend. The first test moves only the simulated clock. The others use
 * waitFor, which mixes real sleeps with looper time because the back end answers on its own
 * threads. chatWithCheckedNumber opens the chat, taps continue and calls enterNumber. enterNumber
 * types the number, then the challenge code the back end recorded for it. From there the tests
 * branch on an existing customer's number and on a saved lead with a passcode.
 */
package jaja.co.uk.presentation.screens.onBoarding.startOnBoarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.common.widgets.passcode.type
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment
import java.time.Duration
import localbackend.Applicant
import localbackend.LocalBackend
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config

/** O3: the onboarding chat opens on its continue step; continuing asks for the phone number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class, qualifiers = "w411dp-h891dp") // tall enough for the messages above the phone panel
class StartOnBoardingActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Thirty rounds of 2 s of looper clock and 10 ms of real sleep: 60 s simulated.
     */
    private fun idle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(10)
        }
    }

    /**
     * Collects texts depth-first in child order. EditText is a TextView, so typed text counts too;
     * other leaves add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun continuingTheChatAsksForThePhoneNumberAndSendsIt() {
        // context is the class property, set when the test instance is built.
        val intent = StartOnBoardingActivity.StartOnBoardingContract().createIntent(context, OnBoardingCardOption.DEFAULT)
        val activity = Robolectric.buildActivity(StartOnBoardingActivity::class.java, intent).setup().get()
        idle()
        val chat = activity.findViewById<View>(R.id.rvChat)
        // Searching the whole chat's texts avoids depending on which row holds the message.
        assertTrue(chat.texts().contains(context.getString(R.string.start_on_boarding_continue_message_1)))

        activity.window.decorView.tapText(context.getString(R.string.general_button_continue))
        idle()
        assertTrue(chat.texts().contains(context.getString(R.string.start_on_boarding_enter_phone_message_1)))

        // The phone panel formats and checks the number, and answers with the region's prefix and
        // the national number, less its zero.
        val field = activity.findViewById<EditText>(R.id.etPhoneNumber)
        val proceed = activity.findViewById<View>(R.id.btnProceed)
        // Seven digits are too short, so proceed stays disabled.
        field.setText("0770090")
        assertEquals(false, proceed.isEnabled)
        field.setText("07700900123")
        // The typed number is grouped as its first five digits and the remaining six.
        assertEquals("07700 900123", field.text.toString())
        proceed.performClick()
        idle()
        assertTrue(chat.texts().contains("+44 7700 900123"))
    }

    /** Runs the screens in real time (the back end answers on its own threads) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // A 20 s real-time limit; each loop sleeps 50 ms and then advances the looper 500 ms. Past
        // the limit it throws an AssertionError.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the screen did not get there")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private val context = ApplicationProvider.getApplicationContext<JajaApplication>()

    /** The onboarding chat, [phone] entered and its code sent: the chat then answers with the application's status. */
    private fun chatWithCheckedNumber(phone: String): StartOnBoardingActivity {
        val intent = StartOnBoardingActivity.StartOnBoardingContract().createIntent(context, OnBoardingCardOption.DEFAULT)
        val activity = Robolectric.buildActivity(StartOnBoardingActivity::class.java, intent).setup().get()
        val panel = activity.findViewById<View>(R.id.flChatAction)
        // The continue button appears in the action panel only after the chat's opening messages.
        waitFor { panel.texts().contains(context.getString(R.string.general_button_continue)) }
        panel.tapText(context.getString(R.string.general_button_continue))
        // Returns the same activity once the number and code are entered.
        return activity.also { enterNumber(it, phone) }
    }

    /** [phone] typed in the chat's phone panel, then the code the back end sent it. */
    private fun enterNumber(activity: StartOnBoardingActivity, phone: String) {
        // ?.isShown == true treats a missing field as not shown yet.
        waitFor { activity.findViewById<View>(R.id.etPhoneNumber)?.isShown == true }
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText(phone)
        activity.findViewById<View>(R.id.btnProceed).performClick()
        waitFor { activity.findViewById<View>(R.id.etPin)?.isShown == true }
        // !! fails if the back end recorded no challenge for this exact number string. The proceed
        // button clicked next is looked up under the code field's parent, so it is not the phone
        // panel's button with the same id.
        activity.findViewById<EditText>(R.id.etPin).setText(backend.state.lastChallenge(phone)!!.code)
        (activity.findViewById<View>(R.id.etPin).parent as View).findViewById<View>(R.id.btnProceed).performClick()
    }

    @Test
    fun aCustomersNumberIsOfferedAnotherNumberOrTheLogIn() {
        // The back end's existing customer's own number.
        val activity = chatWithCheckedNumber(backend.state.customer.phoneNumber)
        val panel = activity.findViewById<View>(R.id.flChatAction)
        val another = context.getString(R.string.start_on_boarding_reenter_phone_button)
        // The re-enter button shows once the number is found to be a customer's.
        waitFor { panel.texts().contains(another) }
        panel.tapText(another)
        // Entering the same number again must bring the same choice back.
        enterNumber(activity, backend.state.customer.phoneNumber)
        waitFor { panel.texts().contains(another) }
        panel.tapText(context.getString(R.string.start_on_boarding_continue_to_my_account))
        // Continuing to the account ends this chat and starts the extended log-in chat for a
        // result.
        waitFor { activity.isFinishing }
        // Safe calls make a missing intent fail as an unequal null instead of a crash.
        assertEquals(ExtendedLoginChatActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun aSavedLeadContinuesItsApplicationWithItsPasscode() {
        // The applicant is keyed by the national number without its zero, "7700900556", while the
        // user types "07700900556".
        backend.state.applicants["7700900556"] = Applicant("+447700900556").apply { passcode = "13579"; password = "Applicant1!"; email = "lead@example.com" }
        val activity = chatWithCheckedNumber("07700900556")
        val panel = activity.findViewById<View>(R.id.flChatAction)

        // The application in progress goes on after the lead's passcode.
        waitFor { panel.texts().contains(context.getString(R.string.start_on_boarding_start_new_application_button)) }
        // Continue is chosen over starting a new application.
        panel.tapText(context.getString(R.string.general_button_continue))
        var request: ShadowActivity.IntentForResult? = null
        // Drains started-for-result intents until one targets the passcode log-in, dropping the
        // others; a null ends the sequence for this try.
        waitFor {
            request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PasscodeLoginActivity::class.java.name }
            request != null
        }
        // Robolectric does not launch started activities, so the passcode screen is built from the
        // requested intent.
        val passcode = Robolectric.buildActivity(PasscodeLoginActivity::class.java, request!!.intent).setup().get()
        passcode.binding.vPasscode.type("13579")
        waitFor { passcode.isFinishing }
        // Returns the passcode screen's result to the chat as the answer to its request.
        shadowOf(activity).receiveResult(request!!.intent, shadowOf(passcode).resultCode, shadowOf(passcode).resultIntent)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The test passes once the chat has navigated to the web journey fragment.
        waitFor { host.childFragmentManager.primaryNavigationFragment is OnBoardingFragment }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Assigned once for the class and shared by all tests through lateinit.
            backend = LocalBackend.startForApp()
        }

        private lateinit var backend: LocalBackend
    }
}
