/*
 * Builds a VirtualCardView around a card model with decrypted details and checks what it draws and
 * which listener callbacks its taps and freezing fire. Each test builds a new view with cardView.
 * That view's listener logs some of the callbacks into the pressed list, so the assertions compare
 * the order of those entries.
 */
package jaja.co.uk.presentation.common.widgets.card

import agreement.Agreement
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.account.model.DecryptedCardDetails
import app.card3.PrimaryCardStatus
import card.animation.VirtualCardModel
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VirtualCardViewTest {

    /**
     * Holds callbacks in the order the view fired them; JUnit builds a new test instance for each
     * test, so this list starts empty in each one.
     */
    private val pressed = mutableListOf<String>()

    private fun cardView(cvv: String): VirtualCardView {
        // The view is inflated under a Material Components theme, since the plain Application
        // configured for the test carries no app theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light)
        val view = VirtualCardView(context, null)
        // Only the number, CVV, expiry and freeze-end callbacks are recorded; the rest do nothing,
        // so flips or copies can't change the logged order.
        view.listener = object : VirtualCardView.CardActionListener {
            override fun onBackCardClicked() {}
            override fun onFrontCardClicked() {}
            override fun onCardNumberPressed() { pressed += "number" }
            override fun onCVVPressed() { pressed += "cvv" }
            override fun onFreezeAnimationEnded() { pressed += "frozen" }
            override fun onFlipFinished() {}
            override fun onCardCopied() {}
            override fun onCardExpirationPressed() { pressed += "expiry" }
        }
        // Setting the model draws the details: the number's third group of four reads 3333, and
        // the expiry 0927 is shown as 09 / 27.
        view.setModel(VirtualCardModel(PrimaryCardStatus(null, Agreement.Status2.ACTIVE),
            DecryptedCardDetails("A N OTHER", "4111222233334444", cvv, "0927"), true))
        return view
    }

    @Test
    fun revealedCardShowsTheDetailsAndReportsCopyTaps() {
        val view = cardView("123")
        assertEquals("3333", view.findViewById<TextView>(R.id.tvCardDigits3).text.toString())
        assertEquals("09 / 27", view.findViewById<TextView>(R.id.tvCardExpiration).text.toString())
        assertEquals("123", view.findViewById<TextView>(R.id.tvCardCVV).text.toString())
        view.findViewById<View>(R.id.llCardNumber).performClick()
        view.findViewById<View>(R.id.tvCardExpiration).performClick()
        // The CVV is triggered with a long press here, while the number and expiry get plain
        // clicks.
        view.findViewById<View>(R.id.tvCardCVV).performLongClick()
        assertEquals(listOf("number", "expiry", "cvv"), pressed)
    }

    @Test
    fun freezingWithoutAnimationEndsAtOnceAndAMaskedCvvStaysHidden() {
        // An all-X CVV is the masked case, so the CVV block stays GONE.
        val view = cardView("XXX")
        assertEquals(View.GONE, view.findViewById<View>(R.id.llCVVInfo).visibility)
        // With the animation off, the freeze completes before setFrozen returns, so the freeze-end
        // callback is already logged.
        view.setFrozen(true, false)
        assertTrue(view.isFrozen)
        assertEquals(listOf("frozen"), pressed)
    }
}
