/*
 * Launches the onboarding host with a card option extra, against the local back end started once
 * for the class. The test taps the intro's apply button by its label. It then checks that
 * StartOnBoardingActivity was started for a result and carries the same card option.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import android.content.Intent
import android.os.Looper
import android.view.View
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** O1: the onboarding host opens the intro; its primary button starts the onboarding chat for the card option. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class IntroducingFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten seconds of the main looper's clock, with no real sleep.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun thePrimaryButtonOpensTheOnboardingChat() {
        // The option travels as a serializable extra under "cardOption", the same key checked on
        // the started intent.
        val intent = Intent().putExtra("cardOption", OnBoardingCardOption.ASDA_MONEY)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        idle()

        // The tap is made by the button's label, starting from the window's root view.
        activity.window.decorView.tapText(activity.getString(R.string.introducing_apply_button))
        idle()
        // Started for a result, so the host can receive the chat's outcome.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StartOnBoardingActivity::class.java.name, started.component!!.className)
        // The option must be passed on unchanged.
        assertEquals(OnBoardingCardOption.ASDA_MONEY, started.getSerializableExtra("cardOption"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
