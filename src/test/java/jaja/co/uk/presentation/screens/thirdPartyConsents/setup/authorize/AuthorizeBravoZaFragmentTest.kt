/*
 * Tests AuthorizeBravoZaFragment in two ways. The first test builds a BravoZaRequest by hand,
 * shows the fragment under stub Koin bindings and checks the third party and account figures it
 * renders. The other two tests enter through the set-up chat against the test back end. One
 * authorises and checks the activity's result URL and that the consent turns ACTIVE. The other
 * withdraws the request first, follows the error to MainActivity's consents list and revokes a
 * consent from there.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import config.BackendClients
import config.tapText
import consent.ConsentCanceller
import di.viewmodels.ViewModelModules
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.ConsentViewHolder
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.ListOfThirdPartyConsentsFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.SetupBravoZaActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.SetupBravoZaChatFragment
import kotlinx.coroutines.Dispatchers
import localbackend.Consent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** Authorising a third party's access: the screen shows who asks and what the customer shares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizeBravoZaFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheThirdPartyAndTheSharedAccountFigures() {
        startKoin {
            modules(ViewModelModules.viewModelModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        /**
                         * With Unconfined, io work starts at once on the calling thread instead of
                         * on a pool, so only main-looper work is left for the idle() below.
                         */
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<ConsentCanceller> {
                    object : ConsentCanceller {
                        /**
                         * Cancelling does nothing here; this test only reads the screen.
                         */
                        override suspend fun cancelConsent(consentId: Long) = Unit
                    }
                }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        val consent = BravoZaRequest(
            ThirdPartyAccountInfo("Ada", "Lovelace", 1234.5, 3000.0),
            BravoZa(7L, "Budget Buddy", "AWAITING", null, Date(1893456000000L), "TPP-42"),
            "https://tpp.example/callback"
        )
        val fragment = AuthorizeBravoZaFragment().apply {
            arguments = Bundle().apply {
                putParcelable("consent", consent)
                putString("callbackUrl", "REF-1")
            }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        assertEquals("Budget Buddy", text(R.id.tppName))
        assertEquals("TPP-42", text(R.id.tppId))
        assertEquals("Ada Lovelace", text(R.id.userNameText))
        // The expected initials are the first letters of "Ada" and "Lovelace".
        assertEquals("AL", text(R.id.userInitialsText))
        // The expected values come from a fresh DefaultAmountFormatter, the class bound above, so
        // the test follows its format rather than fixing one: the balance uses the default
        // decimals and the credit limit uses none.
        assertEquals(DefaultAmountFormatter().format(1234.5), text(R.id.balanceText))
        assertEquals(DefaultAmountFormatter().format(3000.0, decimals = 0), text(R.id.creditLimitText))
    }

    /** Opens the set-up chat for a new consent request [id], as its redirect does, and goes on to the authorise screen. */
    private fun openFromSetupChat(id: Long, realm: String): Pair<SetupBravoZaActivity, AuthorizeBravoZaFragment> {
        clients.startLoggedIn(realm)
        val now = System.currentTimeMillis()
        // Adds the request straight into the back end's state before the activity starts; 90 ×
        // 86,400,000 ms is 90 days, so the request expires 90 days from now.
        clients.backend.state.customer.consents += Consent(id, "Pocket Planner", "AWAITING_AUTHORISATION", Date(now), Date(now + 90 * 86_400_000L), "tpp-pocket")
        // The consent id goes in as a string and "REF-$id" as callbackUrl; the authorise test
        // later finds "REF-803" as the referenceId in the result URL.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SetupBravoZaActivity::class.java)
            .putExtra("consentId", "$id").putExtra("callbackUrl", "REF-$id")
        val activity = Robolectric.buildActivity(SetupBravoZaActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val chat = (host.childFragmentManager.fragments.single() as SetupBravoZaChatFragment).getViewModel()
        // Waits until the chat offers its first action, which is the review button cast below.
        clients.idleUntil { chat.actionEvent.value != null }
        val review = chat.actionEvent.value!!.first as ChatAction.ButtonItem
        // Completing the review with its primary source moves the graph on to the authorise
        // screen, which the next wait expects.
        chat.onActionCompleted(review, ChatActionSource(review.primary))
        clients.idleUntil { host.navController.currentDestination?.id == R.id.authorizeBravoZaFragment }
        // Returns the activity, for reading its result and started intents, together with the
        // authorise fragment that is now the nav host's only child.
        return activity to host.childFragmentManager.fragments.single() as AuthorizeBravoZaFragment
    }

    /** From the set-up chat as the consent's redirect opens it: authorising activates the consent and hands the third party its callback. */
    @Test
    fun authorisingActivatesTheConsentAndReturnsTheCallback() {
        val (activity, authorize) = openFromSetupChat(803, "authorize-consent-test.realm")
        val consents = clients.backend.state.customer.consents
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        authorize.binding.btnGeneralAction.run { tapText(context.getString(R.string.authorize_consent_authorise_button)) }
        // Authorising ends the activity; once it is finishing, its result code and result intent
        // are read.
        clients.idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The expected URL carries consent 803, the REF-803 reference passed in the intent and an
        // authorised status.
        assertEquals("https://tpp-pocket.example/consent/return?consentId=803&referenceId=REF-803&status=authorised",
            shadowOf(activity).resultIntent.data.toString())
        // consents is the back end's live list, read after the flow, so ACTIVE shows that the back
        // end's own record changed.
        assertEquals("ACTIVE", consents.single { it.consentId == 803L }.consentStatus)
    }

    /**
     * A request the back end no longer holds can't be authorised: the error takes the customer to
     * MainActivity's consents list (more tab), which shows the back end's consents; one revoked from
     * its details is gone from the active list.
     */
    @Test
    fun anAuthorisationErrorOpensTheConsentsListWhereARevokedConsentLeavesIt() {
        val (activity, authorize) = openFromSetupChat(804, "authorize-consent-error-test.realm")
        val consents = clients.backend.state.customer.consents
        // The request is removed after the chat has reached the authorise screen, so it is missing
        // only when the authorise button is tapped.
        consents.removeAll { it.consentId == 804L } // withdrawn by the third party meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        authorize.binding.btnGeneralAction.run { tapText(context.getString(R.string.authorize_consent_authorise_button)) }
        // The sequence pulls started intents until it finds one with a component, that is, an
        // explicit intent for a screen; implicit ones such as a link are skipped, and the sequence
        // ends at the first null.
        var started: Intent? = null
        // The third party's failure link is opened too; the consents list is the screen started for the customer.
        clients.idleUntil { started = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }; started != null }

        // The captured intent is replayed into a fresh MainActivity, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The list is the nav host's primary fragment, or null while another destination is shown.
        fun list() = tabs.childFragmentManager.primaryNavigationFragment as? ListOfThirdPartyConsentsFragment
        // Reads the third-party name of attached rows only, so any row scrolled out of view would
        // not appear.
        fun names(rv: RecyclerView) = (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as ConsentViewHolder).binding.tvThirdPartyName.text.toString() }
        // Waits for the inactive list to load before reading the active one.
        clients.idleUntil { list()?.let { names(it.binding.rvInactiveConsents) } == listOf("Spend Tracker") }
        assertEquals(listOf("Budget Buddy"), names(list()!!.binding.rvActiveConsents))

        // Clicking the first active row opens that consent's details destination.
        list()!!.binding.rvActiveConsents.getChildAt(0).performClick()
        clients.idleUntil { tabs.navController.currentDestination?.id == R.id.bravoZaDetailsFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        main.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.third_party_consent_details_btn_cancel_access)) }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once the revoked consent has moved into the inactive list next to the one
        // already there.
        clients.idleUntil { list()?.let { names(it.binding.rvInactiveConsents) } == listOf("Budget Buddy", "Spend Tracker") }

        assertEquals(emptyList<String>(), names(list()!!.binding.rvActiveConsents))
        // Besides the screen, the back end's record for consent 801 must read REVOKED.
        assertEquals("REVOKED", consents.single { it.consentId == 801L }.consentStatus)
    }
}
