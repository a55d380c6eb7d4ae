/*
 * Runs the lost-or-stolen report flow in EvdaDexActivity against the BackendClients back end, in
 * two tests that each create and log in their own clients. The first test starts from the card tab
 * and captures the activity the tab launches. It then picks the lost option, passes the address
 * and submit steps, and sets a PIN. Finally it reads the back end's cards to check the reported
 * card and its replacement. The second test opens the activity directly with an availability extra
 * and takes the wrong-address button. It then expects the primary card's status to be "F" and the
 * help screen to be started. primaryClick is the shared step: wait out the debounce, tap the
 * primary label, then drain the looper.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.reportCard

import config.tapText
import jaja.co.uk.presentation.screens.card.hostCardTab
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.card.CardRepository
import app.cardlock.FendeNiaAvailability
import config.BackendClients
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Reporting a card lost from the card tab: choose the option, confirm the address, the back end replaces the card, and the new PIN chosen is the replacement's; or the address is wrong, and the card is frozen while help is sought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportEvdaDexFragmentTest {

    /**
     * Nullable, so tearDown closes the clients only if a test created them.
     */
    private var clients: BackendClients? = null

    @After
    fun tearDown() {
        stopKoin()
        clients?.close()
    }

    /**
     * The label text is read when the helper is called, so it follows whatever the current step
     * shows. The final idle lets navigation or results posted by the click run before the caller
     * checks them.
     */
    private fun EvdaDexActivity.primaryClick(id: Int) {
        // The buttons ignore taps in the first half second after their listener is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<GeneralButtonGroupView>(id).run { tapText(viewBinding.primaryLabel.text.toString()) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLostCardReportedFromTheCardTabIsReplacedAndItsNewPinStored() {
        val backend = BackendClients().also { clients = it }
        backend.startLoggedIn("lost-stolen-report-test.realm")
        // The log-in's token step fetches the feature flags (lost or stolen among them), as AccessTokenLicensesServiceImpl does.
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        val tab = hostCardTab()
        backend.idleUntil { tab.requireView().findViewById<TextView>(R.id.tvCardHolderFront).text.isNotEmpty() }
        tab.requireView().findViewById<android.view.View>(R.id.clReportStolen).performClick()
        backend.idleUntil { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        // The intent the tab queued is consumed here, so the flow starts with the tab's extras.
        val activity = Robolectric.buildActivity(EvdaDexActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // One second passes the buttons' tap guard before the first option is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<android.view.View>(R.id.clOptionLost).performClick()
        // Pressed twice: first to continue from the option step, then on the next step, which
        // shows a button group with the same generalButtonGroupView id. After both presses the
        // flow waits for the submit destination.
        activity.primaryClick(R.id.generalButtonGroupView)
        activity.primaryClick(R.id.generalButtonGroupView)
        backend.idleUntil { host.navController.currentDestination?.id == R.id.evdaDexSubmitFragment }
        // The first btnGeneralAction tap leaves the submit screen. The PIN and its confirmation
        // then match, because the update-PIN screen keeps its button disabled on a mismatch.
        activity.primaryClick(R.id.btnGeneralAction)
        activity.findViewById<EditText>(R.id.etPinInput).setText("4826")
        activity.findViewById<EditText>(R.id.etConfirmPinInput).setText("4826")
        activity.primaryClick(R.id.btnGeneralAction)
        backend.idleUntil { host.navController.currentDestination?.id == R.id.fendeNiaSubmitNewPinFragment }

        // The !! fails the test if the back end issued no replacement. The typed PIN must be
        // stored on that replacement, not on the reported card.
        val card = backend.backend.state.customer.cards.first { it.id == 7001L }
        assertEquals("C", card.status)
        assertEquals("UN", card.replacedBy!!.issuerStatus)
        assertEquals("4826", card.replacedBy!!.pin)
        activity.primaryClick(R.id.btnGroupView)
        // This is the same 154 that EvdaDexSubmitFragmentTest expects, so the full journey ends
        // with the result the submit screen gives when tested alone.
        assertEquals(154, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongAddressFreezesTheCardAndOpensTheIncorrectAddressPageWithHelp() {
        val backend = BackendClients().also { clients = it }
        backend.startLoggedIn("lost-stolen-wrong-address-test.realm")
        // The card tab, which opens the flow, has loaded the cards.
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The activity is built directly rather than from the card tab, so the
        // lost_or_stolen_available extra is added here by hand.
        val intent = Intent(app, EvdaDexActivity::class.java).putExtra("lost_or_stolen_available", FendeNiaAvailability.AVAILABLE)
        val activity = Robolectric.buildActivity(EvdaDexActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<android.view.View>(R.id.clOptionLost).performClick()
        activity.primaryClick(R.id.generalButtonGroupView)
        // Another second passes the tap guard on the address step's buttons, whose listeners are
        // set anew on that screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val wrongAddress = activity.findViewById<GeneralButtonGroupView>(R.id.generalButtonGroupView).viewBinding.secondaryButton
        assertEquals(app.getString(R.string.lost_or_stolen_confirm_address_wrong), wrongAddress.text.toString())
        // isShown also requires every parent to be visible, so a hidden button group fails this
        // check.
        assertTrue(wrongAddress.isShown)
        // Clicked directly because primaryClick only taps the primary label, and this is the
        // secondary button.
        wrongAddress.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val card = backend.backend.state.customer.cards.first { it.primary }
        // Both conditions are awaited together because the navigation and the back end's status
        // change may arrive in either order.
        backend.idleUntil { host.navController.currentDestination?.id == R.id.fendeNiaIncorrectAddressFragment && card.status == "F" }

        assertEquals(app.getString(R.string.lost_or_stolen_incorrect_address_title), activity.findViewById<TextView>(R.id.title).text.toString())
        activity.primaryClick(R.id.btnGroupView)
        // Robolectric records started activities rather than launching them, so the help screen is
        // identified by the class name of the next started component.
        assertEquals(HelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
