/*
 * Opens card selection against the local back end, started once for the class. A click on the
 * credit privacy link must start DocumentViewActivity with a "document_view_params" bundle. That
 * bundle holds the privacy notice address from BuildConfig and the onboarding section header as
 * the title. A tap on the credit card's button must then start OnBoardingActivity.
 */
package jaja.co.uk.presentation.screens.onBoarding.select_card

import android.os.Looper
import android.view.View
import config.tapText
import jaja.asda.co.uk.BuildConfig
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.document.DocumentViewActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingActivity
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

/** O2: card selection opens the privacy notice under its section title, and a card's button opens onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class OnBoardingSelectCardActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten seconds of the main looper's clock, with no real sleep.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun linksOpenTheirDocumentAndTheCardButtonOpensOnboarding() {
        val activity = Robolectric.buildActivity(OnBoardingSelectCardActivity::class.java).setup().get()
        idle()

        activity.findViewById<View>(R.id.lbPrivacyPolicyCredit).performClick()
        idle()
        // Robolectric hands out started intents in order and removes each one, so the later check
        // sees only the one started after this.
        val document = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewActivity::class.java.name, document.component!!.className)
        // !! fails if the intent has no parameter bundle.
        val shown = document.getBundleExtra("document_view_params")!!
        assertEquals(BuildConfig.PRIVACY_NOTICE_WEB_LINK, shown.getString("public_document_url"))
        assertEquals(activity.getString(R.string.on_boarding_section_header), shown.getString("public_document_title"))

        // The tap is scoped to the credit button view, found by the button's label.
        activity.findViewById<View>(R.id.btnGeneralActionCredit).tapText(activity.getString(R.string.select_card_button))
        idle()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
