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
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import java.time.Duration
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
import org.robolectric.annotation.Config

/** O3: the onboarding chat opens on its continue step; continuing asks for the phone number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class, qualifiers = "w411dp-h891dp") // tall enough for the messages above the phone panel
class StartOnBoardingActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(10)
        }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun continuingTheChatAsksForThePhoneNumberAndSendsIt() {
        val context = ApplicationProvider.getApplicationContext<JajaApplication>()
        val intent = StartOnBoardingActivity.StartOnBoardingContract().createIntent(context, OnBoardingCardOption.DEFAULT)
        val activity = Robolectric.buildActivity(StartOnBoardingActivity::class.java, intent).setup().get()
        idle()
        val chat = activity.findViewById<View>(R.id.rvChat)
        assertTrue(chat.texts().contains(context.getString(R.string.start_on_boarding_continue_message_1)))

        activity.window.decorView.tapText(context.getString(R.string.general_button_continue))
        idle()
        assertTrue(chat.texts().contains(context.getString(R.string.start_on_boarding_enter_phone_message_1)))

        // The phone panel formats and checks the number, and answers with the region's prefix and
        // the national number, less its zero.
        val field = activity.findViewById<EditText>(R.id.etPhoneNumber)
        val proceed = activity.findViewById<View>(R.id.btnProceed)
        field.setText("0770090")
        assertEquals(false, proceed.isEnabled)
        field.setText("07700900123")
        assertEquals("07700 900123", field.text.toString())
        proceed.performClick()
        idle()
        assertTrue(chat.texts().contains("+44 7700 900123"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
