package jaja.co.uk.presentation.screens.card.viewPin

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.card.CardRepository
import app.customer.CustomerEditor
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import jaja.co.uk.domain.entity.getCvvAllowedState
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** View PIN: the passcode authorises, the card's CVV is exchanged at the back end for the PIN (its digits shown while pressed, until its countdown ends), and a wrong CVV counts toward the limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewPinActivityTest {

    private val clients = BackendClients()
    private val card get() = clients.backend.state.customer.cards.first { it.primary }

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** Types the code on the screen's keypad (keys 1-9, then the biometric key, 0 and delete). */
    private fun AuthorizeViewPinFragment.type(code: String) =
        code.forEach { binding.vPasscode.binding.keypad.getChildAt(if (it == '0') 10 else it - '1').performClick() }

    private fun authorize(): Pair<NavHostFragment, AuthorizeViewPinFragment> {
        clients.startLoggedIn("view-pin-test.realm")
        // The card tab has loaded the cards before it opens this screen.
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val activity = Robolectric.buildActivity(ViewPinActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.fragments.single() as AuthorizeViewPinFragment
        screen.type(clients.backend.state.customer.passcode)
        clients.idleUntil { screen.binding.vPasscode.binding.titleText.text == activity.getString(R.string.auth_cvv) }
        return navHost to screen
    }

    @Test
    fun thePinShownIsTheBackEnds() {
        val (navHost, screen) = authorize()

        screen.type(card.cvv)
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<TextView>(R.id.tvDigit4)?.text?.isNotEmpty() == true }

        val shown = navHost.childFragmentManager.fragments.single().requireView()
        assertEquals(card.pin, listOf(R.id.tvDigit1, R.id.tvDigit2, R.id.tvDigit3, R.id.tvDigit4).joinToString("") { shown.findViewById<TextView>(it).text })
        // The digits show only while the PIN area is pressed.
        val digit = shown.findViewById<TextView>(R.id.tvDigit1)
        assertFalse(digit.isShown)
        shown.findViewById<View>(R.id.flViewPin).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(digit.isShown)

        // The countdown closes the screen when it runs out.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertTrue(navHost.requireActivity().isFinishing)
    }

    @Test
    fun aWrongCvvCountsTowardTheLimit() {
        val (_, screen) = authorize()
        val limit = { runBlocking { GlobalContext.get().get<CustomerEditor>().getEditActions().getCvvAllowedState() } }

        repeat(3) {
            assertEquals(EditLimit.Allowed, limit())
            screen.type("000")
            clients.idleUntil { screen.binding.vPasscode.binding.errorText.text.isNotEmpty() }
        }

        assertEquals(EditLimit.Permanent, limit())
    }
}
