/*
 * Drives SytaTroConfirmationFragment inside the additional cardholders navigation graph and checks
 * both the back end's stored details and where navigation lands. The test adds a non-primary card
 * 7002 to the local back end, logs in, and hosts a NavHostFragment in a plain AppCompatActivity.
 * It then navigates straight to the confirmation destination with a SytaTroInfo argument. After
 * submit is tapped, it idles until the destination changes and reads the phone number the back end
 * stored for card 7002.
 */
package app.cardholder.confirmation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import localbackend.Card
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Confirming an additional cardholder from the cardholders graph: the details reach the back end and the step closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SytaTroConfirmationFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun confirmingSendsTheCardholdersDetails() {
        val customer = clients.backend.state.customer
        customer.cards += Card(id = 7002, maskedNumber = "5355 **** **** 1234", holder = "SAM MORGAN", status = "A", primary = false)
        clients.startLoggedIn("cardholder-confirmation-test.realm")
        // setTheme has to run before setup() creates the activity's views.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        // commitNow attaches the NavHostFragment synchronously, so its navController exists for
        // setGraph on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.graph_additional_cardholders)
        // The card id 7002 matches the card added above. The phone number +447700900123 is what
        // the back end has to end up storing.
        val info = SytaTroInfo("Sam", "Morgan", "1990-01-02", null, "SAM MORGAN", "+447700900123", customer.accountId, "1234", 7002)
        // The info travels as a serializable argument under the key additionalCardholderInfo.
        navHost.navController.navigate(R.id.confirmationFragment, Bundle().apply { putSerializable("additionalCardholderInfo", info) })
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() requires exactly one fragment in the nav host after navigating.
        val screen = navHost.childFragmentManager.fragments.single() as SytaTroConfirmationFragment

        // The submit button is found inside the button group by its label text rather than by an
        // id.
        screen.requireView().findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.additional_cardholders_confirmation_submit)) }
        // Runs up to 300 rounds of 100 ms looper time plus 50 ms of real sleep, stopping once the
        // controller leaves the confirmation screen. If it never leaves, the loop simply ends and
        // the assertions below fail.
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (navHost.navController.currentDestination?.id != R.id.confirmationFragment) break
            Thread.sleep(50)
        }

        assertEquals("+447700900123", customer.cardholderDetails[7002L]?.get("phoneNumber"))
        // After confirming, navigation lands on sytaTroFragment.
        assertEquals(R.id.sytaTroFragment, navHost.navController.currentDestination?.id)
    }
}
