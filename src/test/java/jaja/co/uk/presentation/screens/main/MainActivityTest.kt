package jaja.co.uk.presentation.screens.main

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.LauncherStart
import jaja.co.uk.Network
import jaja.co.uk.presentation.common.fcm.MessagingService
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import jaja.co.uk.presentation.screens.transaction.TransactionActivity
import jaja.co.uk.presentation.screens.credit.CreditLimitActivity
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import jaja.co.uk.presentation.screens.directDebit.bankDetails.setup.SetupDirectDebitBankDetailsActivity
import jaja.co.uk.presentation.screens.directDebit.bankDetails.setup.SetupDirectDebitBankDetailsFragment
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import localbackend.Card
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

/** The main screen reached from the launcher (stored session, passcode): its tab bar, Back, and the session protections every screen has. */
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
        backend.state.customer.directDebit = null
        backend.state.customer.agreementParams.single { it.paramName == "creditLimit" }.paramValue = "OFF"
        assertEquals(emptyList<String>(), Network.elsewhere())
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!

    private fun MainActivity.label(tab: Int) = findNavigationItem(tab)!!.title.toString()

    /** Taps the control that shows [text] in [root], a view or a Compose node; true once there was one. */
    private fun tap(root: View, text: String): Boolean {
        val label = root.shownTexts().firstOrNull { it.text.toString() == text }
        val node = if (label == null) root.composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && text in it.texts() } else null
        when {
            label != null -> generateSequence(label as View) { it.parent as? View }.first { it.isClickable }.performClick()
            node != null -> node.config[SemanticsActions.OnClick].action!!.invoke()
            else -> return false
        }
        start.idleUntil(2) { false }
        return true
    }

    /** The Compose nodes shown in [this], laid out (Robolectric draws no frames). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun View.composeNodes(): List<SemanticsNode> = when {
        this is ViewRootForTest && isShown -> { measureAndLayoutForTest(); generateSequence(listOf(semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun MainActivity.tap(label: String) = assertTrue(tap(findViewById(R.id.bottomNavigation), label))

    private fun View.shownTexts(): List<TextView> = when {
        this is TextView && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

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

    /** Search by dates a second time: the day picked then is the range applied. */
    @Test
    fun aSecondDateRangeAppliesTheNewRange() {
        val main = start.mainScreen()
        val merchant = backend.state.customer.transactions.first().merchant
        assertTrue(start.idleUntil { tap(main.window.decorView, merchant) })
        val details = Robolectric.buildActivity(TransactionActivity::class.java, start.next(main)).setup().get()
        assertTrue(start.idleUntil { tap(details.window.decorView, merchant) })
        val search = Robolectric.buildActivity(SmartSearchActivity::class.java, start.next(details)).setup().get()
        val range = search.findViewById<TextView>(R.id.tvSearchRange)
        for (day in listOf(5, 3)) {
            assertTrue(start.idleUntil { tap(search.window.decorView, "Dates") })
            val request = shadowOf(search).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(TransactionsRangeActivity::class.java, request.intent).setup().get()
            assertTrue(start.idleUntil { tap(picker.window.decorView, day.toString()) })
            assertTrue(tap(picker.window.decorView, app.getString(R.string.general_button_apply)))
            shadowOf(search).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The range shows as yyyy-MM-dd: a later day closes the first range, an earlier one starts a new one.
            assertTrue(range.text.toString(), start.idleUntil { range.text.endsWith("-0$day") })
        }
    }

    /** With no direct debit, the home's banner opens its set-up chat: bank details and an amount option set one up, which Payments then shows. */
    @Test
    fun aDirectDebitSetUpInTheChatShowsOnPayments() {
        val main = start.mainScreen()
        assertTrue(start.idleUntil { tap(main.window.decorView, app.getString(R.string.home_banner_direct_debit)) })
        val chat = Robolectric.buildActivity(RepaymentActivity::class.java, start.next(main)).setup().get()
        assertTrue(start.idleUntil { tap(chat.window.decorView, app.getString(R.string.general_button_continue)) })
        start.answer(chat, SetupDirectDebitBankDetailsActivity::class.java) { bank ->
            val host = bank.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val form = (host.childFragmentManager.fragments.single() as SetupDirectDebitBankDetailsFragment).binding
            form.firstInput.setText("112233")
            form.secondInput.setText("12345678")
            form.thirdInput.setText("Alex Morgan")
            start.idleUntil(1) { false }
            form.checkbox.performClick()
            assertTrue(start.idleUntil { form.buttonGroup.viewBinding.primaryButton.isEnabled && tap(bank.window.decorView, app.getString(R.string.general_button_continue)) })
        }
        assertTrue(start.idleUntil { tap(chat.window.decorView, app.getString(R.string.direct_debit_chat_choose_debit_amount)) })
        start.answer(chat, SetupDirectDebitAmountOptionActivity::class.java) { amount ->
            assertTrue(start.idleUntil { tap(amount.window.decorView, "Minimum payment") })
            assertTrue(tap(amount.window.decorView, app.getString(R.string.general_button_next)))
        }
        assertTrue(start.idleUntil { tap(chat.window.decorView, app.getString(R.string.update_address_manually_button_finish_text)) })

        val payments = Robolectric.buildActivity(RepaymentActivity::class.java, start.next(chat)).setup().get()
        assertTrue(start.idleUntil { payments.window.decorView.composeNodes().any { app.getString(R.string.payments_view_direct_debit_label) in it.texts() } })
        assertEquals(listOf("112233", 1), backend.state.customer.directDebit!!.run { listOf(sortCode, amountOption) })
    }

    /** The credit-limit increases setting: the choice saved reaches the back end and shows when the screen is opened again. */
    @Test
    fun theCreditLimitSettingShowsTheSavedChoiceWhenReopened() {
        val main = start.mainScreen()
        fun creditLimit(): CreditLimitActivity {
            main.tap(main.label(R.id.card_graph))
            assertTrue(start.idleUntil { tap(main.window.decorView, "Manage credit limit") })
            return Robolectric.buildActivity(CreditLimitActivity::class.java, start.next(main)).setup().get()
        }
        val screen = creditLimit()
        assertTrue(start.idleUntil { tap(screen.window.decorView, "Credit limit increases") })
        assertTrue(start.idleUntil { tap(screen.window.decorView, "Increase my limit automatically") })
        assertTrue(tap(screen.window.decorView, app.getString(R.string.general_button_save)))
        assertEquals("AUTOMATIC", backend.state.customer.agreementParams.single { it.paramName == "creditLimit" }.paramValue)
        screen.finish()

        val again = creditLimit()
        val shown = app.getString(R.string.manage_credit_limit_increase_automatically)
        assertTrue(start.idleUntil { again.window.decorView.shownTexts().any { it.text.toString() == shown } })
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

    /** Manage cards from the card tab: an additional card whose holder's details are held opens their confirmation page. */
    @Test
    fun anAdditionalCardOpensItsHoldersConfirmationPage() {
        val customer = backend.state.customer
        val card = Card(7002, "5355 **** **** 1234", "SAM MORGAN", "A", primary = false)
        customer.cards += card
        customer.cardholderDetails[card.id] = mapOf("firstName" to "Sam", "lastName" to "Morgan", "dob" to "1990-01-02", "phoneNumber" to "+447700900456")
        try {
            val main = start.mainScreen()
            main.tap(main.label(R.id.card_graph))
            assertTrue(start.idleUntil { tap(main.window.decorView, "Manage my cards") })
            val manage = Robolectric.buildActivity(ManageCardActivity::class.java, start.next(main)).setup().get()
            assertTrue(start.idleUntil { tap(manage.window.decorView, card.holder) })

            val pages = manage.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
            assertTrue(start.idleUntil { pages.currentDestination?.id == R.id.confirmationFragment })
            assertTrue(manage.window.decorView.shownTexts().any { "900456" in it.text.filter(Char::isDigit) })
        } finally {
            customer.cards -= card
            customer.cardholderDetails.clear()
        }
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
