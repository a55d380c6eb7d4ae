/*
 * Tests CardFragment in two setups. openCardTab builds Koin from the app's module list and
 * overrides it with dynamic proxies for the card API, LongFetcher, the status remote source and
 * the agreement interactor, all reading and writing the statuses map. The other tests run on
 * BackendClients with a realm of their own. hostCardTab puts the card graph in a bare activity
 * after creating the HomeViewModel that the tab uses. Waiting is done with polling loops that idle
 * the main looper between checks.
 */
package jaja.co.uk.presentation.screens.card

import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth3.CardApi
import app.auth3.CardStatusRemoteSource
import app.session.LongFetcher
import config.BackendClients
import config.tapText
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.card.orderReplacement.OrderReplacementCardActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.support.card.freeze.UnavailableFreezeCardCustomerSupportActivity
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import java.time.Duration

/** The card tab, from its graph, over the card server: it shows the primary card, the freeze button freezes it there, and the reloaded tab shows it frozen; unfrozen over the back end, it is drawn unfrozen again; a card the back end won't freeze opens the freeze-not-possible screen (its help button opens Help), and a replacement already ordered the card-not-active support page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardFragmentTest {

    /** The card server: the seeded primary card and its status ("A" active, "F" frozen). */
    private val statuses = mutableMapOf(7L to "A")

    /**
     * Builds the seeded card anew on each call and reads its status from statuses under key 7, so
     * each fetch reflects the latest update.
     */
    private fun card() = CreditCard(1, null, 2, "A N OTHER", "1230", "O", 7, "AC", null, "AC", "4***1234", "1",
        statuses.getValue(7L), "P", false, "VISA", null, null, true)

    /**
     * Makes a java.lang.reflect.Proxy implementing interface T and sends every call to answer with
     * the method's name and its arguments (an empty array when there are none); an answer of the
     * wrong type fails when the caller receives it.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Set only by the tests that use the back end, so tearDown closes it only for them.
     */
    private var clients: BackendClients? = null

    @After
    fun tearDown() {
        stopKoin()
        clients?.close()
    }

    private fun openCardTab(): CardFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Realm gets a file name of its own, so this test's data stay apart from the other tests'
        // realms.
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("card-tab-test.realm").build())
        startKoin {
            androidContext(app)
            // Overrides are allowed, so the module below replaces the app's bindings for these
            // types.
            allowOverride(true)
            modules(JajaApplication().moduleList + module {
                // Only fetchCards answers; any other call throws with the method name as its
                // message.
                single<CardApi> { fake { name, _ -> if (name == "fetchCards") listOf(card()) else error(name) } }
                // Every LongFetcher call returns 42.
                single<LongFetcher> { fake { _, _ -> 42L } }
                single<CardStatusRemoteSource> {
                    // updateLimits stores its second argument as the status under the key in its
                    // third. Every call, updateLimits included, then returns the status under the
                    // key passed second to last.
                    fake { name, args ->
                        if (name == "updateLimits") statuses[args[2] as Long] = args[1] as String
                        statuses.getValue(args[args.size - 2] as Long)
                    }
                }
                // The agreement reports ACTIVE, with its state and no-pending flows true; every
                // other method returns false.
                single<AgreementStateInteractor> {
                    fake { name, _ ->
                        when (name) {
                            "getStatusFlow" -> flowOf(Agreement.Status2.ACTIVE)
                            "getStateFlow", "getNoPendingFlow" -> flowOf(true)
                            "loadAgreement" -> Agreement.Status2.ACTIVE
                            else -> false
                        }
                    }
                }
            })
        }
        return hostCardTab()
    }


    @Test
    fun showsThePrimaryCardAndFreezesIt() {
        val tab = openCardTab()
        val holder = tab.requireView().findViewById<TextView>(R.id.tvCardHolderFront)
        // Polls up to 150 times, idling the main looper 100 ms and sleeping 50 ms of real time on
        // each pass, which is at most 7.5 s of sleep; the real sleep gives work on other threads
        // time to finish. The loop ends quietly either way, and the assertion after it reports a
        // timeout.
        for (attempt in 1..150) {
            if (holder.text.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals("A N OTHER", holder.text.toString())
        assertEquals(false, tab.binding.cardView.isFrozen)

        // Only updateLimits writes to statuses, so waiting for F under key 7 waits for the tab to
        // send the freeze through the remote source.
        tab.tapFreeze(R.string.card_button_label_freeze)
        for (attempt in 1..150) {
            if (statuses[7L] == "F") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals("F", statuses[7L])

        // The tab reloads its card on every start: once reloaded, it shows the card frozen.
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        // The detach and attach restart the tab, and its fetch now builds the card with status F.
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        for (attempt in 1..150) {
            if (tab.binding.cardView.isFrozen) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertEquals(true, tab.binding.cardView.isFrozen)
    }

    /** Over the back end: the freeze label turns once the card is drawn frozen, and unfreezing (after the passcode) draws it unfrozen again. */
    @Test
    // The freeze animation (Lottie) runs to its end here only with native graphics.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFrozenCardIsUnfrozenOnScreen() {
        // Assigning clients lets tearDown close it.
        val backend = BackendClients().also { clients = it }
        // The back end's own card object; its status is checked after each tap.
        val card = backend.backend.state.customer.cards.first { it.primary }
        val tab = backend.cardTab("card-tab-unfreeze-test.realm")
        // The card's freeze animation has loaded by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        tab.tapFreeze(R.string.card_button_label_freeze)
        // Waits until the back end itself records F before asking to unfreeze.
        backend.idleUntil { card.status == "F" }
        // Unfreezing first starts an activity for a result; answering that intent with RESULT_OK
        // lets the unfreeze go ahead.
        tab.tapFreeze(R.string.card_button_label_unfreeze)
        val activity = tab.requireActivity()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        backend.idleUntil { !tab.binding.cardView.isFrozen }

        assertEquals("A", card.status)
        assertEquals(tab.getString(R.string.card_button_label_freeze), tab.binding.tvFreezeLabel.text.toString())
    }

    /** The card tab once this back end's customer is logged in with [realm] and the card is drawn. */
    private fun BackendClients.cardTab(realm: String): CardFragment {
        startLoggedIn(realm)
        val tab = hostCardTab()
        val holder = tab.requireView().findViewById<TextView>(R.id.tvCardHolderFront)
        // The holder's name appears only once the card has been fetched and drawn.
        idleUntil { holder.text.isNotEmpty() }
        return tab
    }

    /** Presses the freeze button once it is shown under its [label]. */
    private fun CardFragment.tapFreeze(label: Int) {
        // Waits for the label, then asserts it, so a timeout fails here showing the expected text;
        // isShown is checked because performClick fires even on a hidden view.
        waitUntil { binding.tvFreezeLabel.text.toString() == getString(label) }
        assertEquals(getString(label), binding.tvFreezeLabel.text.toString())
        assertTrue(binding.btnCardFreeze.isShown)
        binding.btnCardFreeze.performClick()
    }

    /**
     * At most 150 rounds of 100 ms looper time and 50 ms of sleep; it returns quietly when done
     * never becomes true, so callers assert afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (attempt in 1..150) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun aCardTheBackEndWontFreezeOpensFreezeNotPossible() {
        val backend = BackendClients().also { clients = it }
        // A closed card: the back end refuses its status change with 40102.
        val card = backend.backend.state.customer.cards.first { it.primary }.apply { status = "C" }
        val tab = backend.cardTab("card-tab-freeze-refused-test.realm")

        tab.tapFreeze(R.string.card_button_label_freeze)
        // The refusal shows up as a started activity rather than as a state on the tab.
        backend.idleUntil { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(UnavailableFreezeCardCustomerSupportActivity::class.java.name, started.component!!.className)
        // The recorded intent is used to launch the support screen for real, so its text can be
        // read.
        val screen = Robolectric.buildActivity(UnavailableFreezeCardCustomerSupportActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.contact_support_unavailable_freeze_card), screen.findViewById<TextView>(R.id.tvDetail).text.toString())
        // The card is still C at the back end: the refusal changed nothing.
        assertEquals("C", card.status)
        // Its shown help button opens Help.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // tapText searches the whole window for the help button's label.
        screen.window.decorView.tapText(screen.getString(R.string.general_button_get_help))
        assertEquals(HelpActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aReplacementAlreadyOrderedOpensTheCardNotActiveSupportPage() {
        val backend = BackendClients().also { clients = it }
        // Set before login, so the card is fetched with the replacement already ordered.
        backend.backend.state.customer.cards.first { it.primary }.replacementOrdered = true
        val tab = backend.cardTab("card-tab-replacement-ordered-test.realm")

        // The entry is found by its visible English text rather than by a string resource.
        tab.requireView().tapText("Order a replacement card")
        backend.idleUntil { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        // Order replacement still opens; the not-active message is checked on the launched screen.
        assertEquals(OrderReplacementCardActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(OrderReplacementCardActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(screen.getString(R.string.contact_support_card_is_not_active_message), screen.findViewById<TextView>(R.id.tvDetail).text.toString())
    }

    @Test
    fun revealingTheCardDetailsShowsTheNumber() {
        val backend = BackendClients().also { clients = it }
        val card = backend.backend.state.customer.cards.first { it.primary }
        val tab = backend.cardTab("card-tab-reveal-test.realm")

        // Tapping the front of the card first asks for the passcode through an activity started
        // for a result.
        tab.requireView().findViewById<android.view.View>(R.id.ivFrontBackground).performClick()
        val shadow = shadowOf(tab.requireActivity())
        backend.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val passcode = shadow.nextStartedActivityForResult
        assertEquals(AuthorizationActivity::class.java.name, passcode.intent.component!!.className)
        // The passcode screen's answer once the customer's passcode is entered.
        shadow.receiveResult(passcode.intent, Activity.RESULT_OK, null)
        // The four digit groups, each in its own TextView.
        val digits = listOf(R.id.tvCardDigits1, R.id.tvCardDigits2, R.id.tvCardDigits3, R.id.tvCardDigits4).map { tab.requireView().findViewById<TextView>(it) }
        backend.idleUntil { digits[0].text.isNotEmpty() }

        // The four groups joined with no separator must give the back end's full card number.
        assertEquals(card.number, digits.joinToString("") { it.text })
    }
}

/** The card tab in its graph, in a host that holds the home view model as MainActivity does. */
fun hostCardTab(): CardFragment {
    // The theme is set on the activity before setup, so views inflate under the app theme.
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    // MainActivity creates the home view model that the card tab shares.
    host.getViewModel<HomeViewModel>(parameters = { parametersOf(MainActivity.LaunchMode.SIMPLE_LOGIN) })
    val navHost = NavHostFragment()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
    // The card graph's start destination is the card tab, the single child fragment returned
    // below.
    navHost.navController.setGraph(R.navigation.card_graph)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return navHost.childFragmentManager.fragments.single() as CardFragment
}
