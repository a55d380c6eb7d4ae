package jaja.co.uk.presentation.screens.main

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.LauncherStart
import jaja.co.uk.Network
import jaja.co.uk.presentation.common.fcm.MessagingService
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.repayment.submitCvv
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import jaja.co.uk.presentation.screens.transaction.TransactionActivity
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import localbackend.LocalBackend
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ForkJoinPool

/** The main screen reached from the launcher (stored session, passcode): its tab bar, Back, the session protections every screen has, and the card tab's jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JajaApplication>()
    private val start = LauncherStart(app, backend)

    @Before
    fun newProcess() = start.newProcess()

    @After
    fun tearDown() {
        start.close()
        stopKoin()
        backend.state.customer.pendingAuthorisations.clear()
        assertEquals(emptyList<String>(), Network.elsewhere())
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!

    private fun MainActivity.label(tab: Int) = findNavigationItem(tab)!!.title.toString()

    /** Taps the control that shows [text] in [root], or that reads as [text] to a screen reader (an icon, a Compose row); true once there was one. */
    private fun tap(root: View, text: String): Boolean {
        val label = root.shownViews().firstOrNull { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }
        if (label != null) {
            (generateSequence(label) { it.parent as? View }.firstOrNull { it.isClickable } ?: return false).performClick()
        } else {
            (composeRow(root, text) ?: return false).config[SemanticsActions.OnClick].action!!.invoke()
        }
        start.idleUntil(2) { false }
        return true
    }

    /** The innermost clickable node of a Compose screen in [root] that shows [text]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeRow(root: View, text: String) = root.shownViews().filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { screen ->
        // Robolectric draws no frames: a layout pass places the nodes.
        screen.measureAndLayoutForTest()
        screen.semanticsOwner.unmergedRootSemanticsNode.all().lastOrNull { node ->
            SemanticsActions.OnClick in node.config && node.all().any { shown -> shown.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun MainActivity.tap(label: String) = assertTrue(tap(findViewById(R.id.bottomNavigation), label))

    private fun View.shownViews(): List<View> = when {
        !isShown -> emptyList()
        this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).shownViews() }
        else -> listOf(this)
    }

    /** Types [text] into the shown field labelled [label]. */
    private fun Activity.type(label: String, text: String) =
        window.decorView.shownViews().filterIsInstance<TextInputLayout>().first { it.hint == label }.editText!!.setText(text)

    /** The screen [from] starts, opened. */
    private fun opened(from: Activity): Activity =
        start.next(from).let { Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get() }

    /** The main screen on its card tab. */
    private fun cardTab() = start.mainScreen().apply { tap(label(R.id.card_graph)) }

    /** The lock screens [screen] has started since the last call. */
    private fun locks(screen: MainActivity) =
        generateSequence { shadowOf(screen).nextStartedActivity }.filter { it.component?.className == AuthorizationActivity::class.java.name }.toList()

    @Test
    fun eachTabShowsItsLabelAndOpens() {
        val main = start.mainScreen()
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        (0 until menu.size()).map(menu::getItem).forEach { tab ->
            main.tap(tab.title.toString())
            assertEquals(tab.itemId, main.destination().parent!!.id)
        }
    }

    @Test
    fun homeCardHomeMoreHome() {
        val main = start.mainScreen()
        listOf(R.id.home_graph, R.id.card_graph, R.id.home_graph, R.id.more_graph, R.id.home_graph).forEach { main.tap(main.label(it)) }
        assertEquals(R.id.homeFragment, main.destination().id)
    }

    @Test
    fun backFromAPushedScreenReturnsToTheTab() {
        val main = start.mainScreen()
        main.tap(main.label(R.id.card_graph))
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(R.id.homeFragment, main.destination().id)
        assertEquals(R.id.home_graph, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    /** A timeline row opens in its own screen, and search from its header leaves the main screen open. */
    @Test
    fun aTransactionOpensInItsOwnScreen() {
        val main = start.mainScreen()
        val merchant = backend.state.customer.transactions.first().merchant
        assertTrue(start.idleUntil { tap(main.window.decorView, merchant) })
        val details = Robolectric.buildActivity(TransactionActivity::class.java, start.next(main)).setup().get()
        assertTrue(start.idleUntil { tap(details.window.decorView, merchant) })
        assertEquals(SmartSearchActivity::class.java.name, start.next(details).component?.className)
        assertFalse(main.isFinishing)
    }

    @Test
    fun screenOffBringsUpOneLockScreen() {
        val main = start.mainScreen()
        locks(main)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        start.idleUntil(2) { false }
        assertEquals(1, locks(main).size)
    }

    @Test
    fun sixteenIdleMinutesBringUpOneLockScreen() {
        val main = start.mainScreen()
        locks(main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        // More than one check may ask for it while this screen stays resumed (Robolectric ignores launch
        // modes); the lock screen is single-top, so one shows.
        assertTrue(locks(main).isNotEmpty())
        val lock = app.packageManager.getActivityInfo(ComponentName(app, AuthorizationActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, lock.launchMode)
    }

    @Test
    fun aPendingPaymentOpensItsConfirmation() {
        val main = start.mainScreen()
        locks(main)
        backend.state.customer.pendingAuthorisations += PendingAuthorisation("T-1", "Book Shop", 12.0)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("check_new_authorization"))
        var lock = emptyList<Intent>()
        start.idleUntil { lock = locks(main); lock.isNotEmpty() }
        val confirm = start.unlock(lock.single(), start.customer.passcode)
        assertEquals(ConfirmTransactionActivity::class.java.name, start.next(confirm).component?.className)
    }

    @Test
    fun anOtpPushShowsItsDialog() {
        start.mainScreen()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("actionType" to "USER_OTP_CODE", "body" to "Your code is 482913", "code" to "482913")).build())
        start.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("482913", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvOtp).text.toString())
    }

    @Test
    fun aTappedNotificationOpensTheApp() {
        start.storeSession()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("actionType" to "DEBIT_CARD_REPAYMENT", "title" to "Payment due", "body" to "Your payment is due")).build())
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        start.idleUntil { shown.allNotifications.isNotEmpty() }
        val splash = start.splash(shadowOf(shown.allNotifications.single().contentIntent).savedIntent)
        assertEquals(true, start.lockScreen(splash).isFinishing)
        assertEquals(AuthorizationActivity::class.java.name, start.next(splash).component?.className)
    }

    /** The card tab's activation banner: the CVV typed where the screen says CVV; a wrong one is refused, the card's activates it. */
    @Test
    fun aCardIsActivatedWithTheCvvTypedWhereTheScreenSaysCvv() {
        val card = backend.state.customer.cards.first { it.primary }.apply { issuerStatus = "UN" }
        val main = cardTab()
        assertTrue(start.idleUntil { tap(main.window.decorView, main.getString(R.string.card_activate_activation_to_spend)) })
        val activation = opened(main)
        val refused = activation.getString(R.string.card_activation_cvv_first_limit)
        activation.type("Expiry date (MM/YY)", card.expiry)
        activation.type("CVV", "999")
        // Tapped without the pause after a tap: the refusal shows for two seconds.
        activation.window.decorView.tapText(activation.getString(R.string.card_activation_activate_button))
        assertTrue(start.idleUntil { activation.window.decorView.shownViews().any { (it as? TextView)?.text?.toString() == refused } })
        assertEquals("UN", card.issuerStatus)

        activation.type("CVV", card.cvv)
        activation.window.decorView.tapText(activation.getString(R.string.card_activation_activate_button))
        assertTrue(start.idleUntil { activation.isFinishing })
        assertEquals("AC", card.issuerStatus)
    }

    /** The card tab's Repayments: an amount typed under Other amount is paid with the saved card, and the back end takes it off the balance. */
    @Test
    // A phone's window: the form doesn't scroll, and on a 320x470 one Make payment falls below it.
    @Config(qualifiers = "w411dp-h891dp")
    fun aTypedAmountIsPaidFromTheCardTabsRepayments() {
        val customer = backend.state.customer
        val balance = customer.balance
        val main = cardTab()
        assertTrue(start.idleUntil { tap(main.window.decorView, "Repayments") })
        val payments = opened(main)
        assertTrue(start.idleUntil { tap(payments.window.decorView, payments.getString(R.string.payments_view_section_debit_payment_title)) })
        assertTrue(start.idleUntil { tap(payments.window.decorView, payments.getString(R.string.repayment_label_other_amount)) })
        // The keyboard types into the field the option focused.
        payments.window.decorView.shownViews().filterIsInstance<EditText>().single { it.isFocused }.setText("1250")
        assertTrue(start.idleUntil { tap(payments.window.decorView, payments.getString(R.string.repayment_options_pay_button)) })
        assertTrue(start.idleUntil { tap(payments.window.decorView, payments.getString(R.string.confirm_repayment_button)) })
        val page = { payments.window.decorView.shownViews().filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        assertTrue(start.idleUntil { page() != null })
        page()!!.submitCvv(customer.repaymentCards.first().cvv)

        assertTrue(start.idleUntil { customer.balance < balance })
        assertEquals(balance - 12.5, customer.balance, 0.001)
    }

    /** The card tab's Balance transfer: under the offer, a card entered from the add-a-card row is transferred once submitted, fee included. */
    @Test
    fun aBalanceTransferIsEnteredFromTheAddACardRowAndSubmitted() {
        val customer = backend.state.customer
        val balance = customer.balance
        val main = cardTab()
        assertTrue(start.idleUntil { tap(main.window.decorView, "Balance transfer") })
        val transfer = opened(main)
        assertTrue(start.idleUntil { tap(transfer.window.decorView, transfer.getString(R.string.balance_transfer_offer_term, "12")) })
        assertTrue(start.idleUntil { tap(transfer.window.decorView, transfer.getString(R.string.balance_transfer_add_card)) })
        transfer.type(transfer.getString(R.string.balance_transfer_card_holder_hint), "A Morgan")
        transfer.type(transfer.getString(R.string.balance_transfer_card_number_hint), "4111111111111111")
        transfer.type(transfer.getString(R.string.balance_transfer_enter_amount_with_pound), "10000")
        // A user's time over the form: the transfers screen, gone longer than its state's five-second
        // keep-alive, reads the transfers anew on its return (the added one changes the list in place).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(start.idleUntil { tap(transfer.window.decorView, transfer.getString(R.string.general_button_save)) })
        assertTrue(start.idleUntil { tap(transfer.window.decorView, transfer.getString(R.string.balance_transfer_submit_btn)) })
        assertTrue(start.idleUntil { tap(transfer.window.decorView, transfer.getString(R.string.balance_transfer_confirm_button)) })

        assertTrue(start.idleUntil { customer.balance > balance })
        assertEquals(balance + 103.0, customer.balance, 0.001)
    }

    companion object {
        lateinit var backend: LocalBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = LocalBackend.startForApp()
            ForkJoinPool.commonPool() // its workers are made as in every other test, before the hook below
            System.setSecurityManager(Network)
        }

        @JvmStatic
        @AfterClass
        fun stopRecording() = System.setSecurityManager(null)
    }
}
