package jaja.co.uk.presentation.screens.main

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import account.timeline.AccountTransaction
import app.actionmessages.MakeRepaymentActionMessage
import app.money.AmountFormatter
import app.navigation.TimelineEntryFragment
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
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackActivity
import jaja.co.uk.presentation.screens.home.HomeFragment
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.profile.PersonalDetailsFragment
import jaja.co.uk.presentation.screens.more.profile.ProfileActivity
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import jaja.co.uk.presentation.screens.repayment.submitCvv
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import jaja.co.uk.presentation.screens.transaction.TransactionActivity
import jaja.co.uk.presentation.screens.credit.CreditLimitActivity
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import jaja.co.uk.presentation.screens.directDebit.bankDetails.setup.SetupDirectDebitBankDetailsActivity
import jaja.co.uk.presentation.screens.directDebit.bankDetails.setup.SetupDirectDebitBankDetailsFragment
import jaja.co.uk.presentation.screens.smartsearch.calendar.TransactionsRangeActivity
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvActivity
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import localbackend.Card
import localbackend.LocalBackend
import localbackend.PendingAuthorisation
import localbackend.Transaction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import verification.ToolbarMode
import java.time.Duration
import java.util.Date
import java.util.concurrent.ForkJoinPool

/** The main screen reached from the launcher (stored session, passcode): its tab bar, Back, the session protections every screen has, and jobs begun from its tabs. */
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
        backend.state.featureToggles["payments.ui.enabled"] = true
        backend.state.featureToggles.remove("chat.selfserve.enabled")
        listOf("idandv.ui", "googlepay.provisioning.ui").forEach { backend.state.featureToggles[it] = false }
        backend.state.customer.idvStatus = null
        assertEquals(emptyList<String>(), Network.elsewhere())
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!

    private fun MainActivity.label(tab: Int) = findNavigationItem(tab)!!.title.toString()

    /** Taps the control that shows [text] in [root], a view or a Compose node; true once there was one that takes taps. */
    private fun tap(root: View, text: String): Boolean {
        // A finger's tap does nothing on a control that is off (yet).
        val control = root.labelled(text).firstNotNullOfOrNull { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.isClickable && it.isEnabled } }
        val node = if (control == null) root.composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && text in it.texts() } else null
        when {
            control != null -> control.performClick()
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

    /** Taps [text] on [screen] once a control shows it and takes taps. */
    private fun tapWhenShown(screen: Activity, text: String) =
        assertTrue("no \"$text\" among ${screen.window.decorView.shownTexts().map { it.text }}", start.idleUntil { tap(screen.window.decorView, text) })

    /** Scrolls [screen] to the control that shows [text], as a finger does on a small window, and taps it once all of it is shown. */
    private fun scrollAndTap(screen: Activity, text: String) = assertTrue("no \"$text\" shown whole", start.idleUntil {
        val label = screen.window.decorView.labelled(text).firstOrNull()
        label?.requestRectangleOnScreen(Rect(0, 0, label.width, label.height), true)
        val shown = Rect()
        label != null && label.height > 0 && label.getGlobalVisibleRect(shown) && shown.height() == label.height && tap(screen.window.decorView, text)
    })

    private fun Activity.shows(text: String) = window.decorView.shownTexts().any { it.text.toString() == text }

    private fun View.frame() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun formatted(amount: Double) = GlobalContext.get().get<AmountFormatter>().format(amount)

    /** The shown views that read [text], or (icons) are described by it. */
    private fun View.labelled(text: String): List<View> = when {
        !isShown -> emptyList()
        (this as? TextView)?.text?.toString() == text || contentDescription?.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).labelled(text) }
        else -> emptyList()
    }

    private fun View.shownTexts(): List<TextView> = when {
        this is TextView && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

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

    /** The screen that the card tab's [entry] opens, from the launcher. */
    private fun fromCardTab(entry: String): Activity {
        val main = start.mainScreen().apply { tap(label(R.id.card_graph)) }
        tapWhenShown(main, entry)
        return opened(main)
    }

    /** Whether the repayment options on [this] show the account's amounts; before, Pay does nothing and a typed amount is capped at 0. */
    private fun Activity.showsAmountsToPay() = findViewById<TextView>(R.id.tvOutstandingBalanceValue)?.text?.isNotEmpty() == true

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
        assertEquals(SmartSearchActivity::class.java.name, searchFromATransaction(main).component?.className)
        assertFalse(main.isFinishing)
    }

    /** A timeline row of [main] opened, then its header's merchant tapped: the search it starts. */
    private fun searchFromATransaction(main: MainActivity): Intent {
        val merchant = backend.state.customer.transactions.first().merchant
        tapWhenShown(main, merchant)
        val details = Robolectric.buildActivity(TransactionActivity::class.java, start.next(main)).setup().get()
        tapWhenShown(details, merchant)
        return start.next(details)
    }

    /** A search typed after clearing the merchant's, for a word nothing holds, says that nothing matched. */
    @Test
    fun aSearchMatchingNothingSaysSo() {
        val search = Robolectric.buildActivity(SmartSearchActivity::class.java, searchFromATransaction(start.mainScreen())).setup().get()
        tapWhenShown(search, "Clear")
        search.window.decorView.shownViews().filterIsInstance<EditText>().single().setText("Zzz")
        assertTrue(start.idleUntil { search.shows(search.getString(R.string.search_no_results)) })
    }

    /** Search by dates a second time: the day picked then is the range applied. */
    @Test
    fun aSecondDateRangeAppliesTheNewRange() {
        val search = Robolectric.buildActivity(SmartSearchActivity::class.java, searchFromATransaction(start.mainScreen())).setup().get()
        val range = search.findViewById<TextView>(R.id.tvSearchRange)
        for (day in listOf(5, 3)) {
            tapWhenShown(search, "Dates")
            val request = shadowOf(search).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(TransactionsRangeActivity::class.java, request.intent).setup().get()
            tapWhenShown(picker, day.toString())
            assertTrue(tap(picker.window.decorView, app.getString(R.string.general_button_apply)))
            shadowOf(search).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The range shows as yyyy-MM-dd: a later day closes the first range, an earlier one starts a new one.
            assertTrue(range.text.toString(), start.idleUntil { range.text.endsWith("-0$day") })
        }
    }

    /** With no direct debit, the home's banner opens its set-up chat: bank details and an amount option set one up, which Payments then shows and opens, down to its bank details. */
    @Test
    fun aDirectDebitSetUpInTheChatShowsOnPayments() {
        val main = start.mainScreen()
        tapWhenShown(main, app.getString(R.string.home_banner_direct_debit))
        val chat = Robolectric.buildActivity(RepaymentActivity::class.java, start.next(main)).setup().get()
        tapWhenShown(chat, app.getString(R.string.general_button_continue))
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
        tapWhenShown(chat, app.getString(R.string.direct_debit_chat_choose_debit_amount))
        start.answer(chat, SetupDirectDebitAmountOptionActivity::class.java) { amount ->
            tapWhenShown(amount, "Minimum payment")
            assertTrue(tap(amount.window.decorView, app.getString(R.string.general_button_next)))
        }
        tapWhenShown(chat, app.getString(R.string.update_address_manually_button_finish_text))

        val payments = Robolectric.buildActivity(RepaymentActivity::class.java, start.next(chat)).setup().get()
        tapWhenShown(payments, app.getString(R.string.payments_view_direct_debit_label))
        assertEquals(listOf("112233", 1), backend.state.customer.directDebit!!.run { listOf(sortCode, amountOption) })
        val update = opened(payments)
        scrollAndTap(update, "Bank details")
        assertTrue(start.idleUntil { update.shows("11-22-33") })
    }

    /** The credit-limit increases setting: the choice saved reaches the back end and shows when the screen is opened again. */
    @Test
    fun theCreditLimitSettingShowsTheSavedChoiceWhenReopened() {
        val main = start.mainScreen()
        fun creditLimit(): CreditLimitActivity {
            main.tap(main.label(R.id.card_graph))
            tapWhenShown(main, "Manage credit limit")
            return Robolectric.buildActivity(CreditLimitActivity::class.java, start.next(main)).setup().get()
        }
        val screen = creditLimit()
        tapWhenShown(screen, "Credit limit increases")
        // The saved choice shows once it arrives: a choice tapped before would give way to it, and Save does nothing until then.
        assertTrue(start.idleUntil { screen.window.decorView.shownViews().filterIsInstance<CompoundButton>().any { it.isChecked } })
        tapWhenShown(screen, "Increase my limit automatically")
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

    /** Two notifications on screen: each one's tap carries its own message. */
    @Test
    fun eachNotificationKeepsItsOwnMessage() {
        start.storeSession()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        listOf("First payment", "Second payment").forEach {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(mapOf("actionType" to "DEBIT_CARD_REPAYMENT", "title" to it, "body" to "Your payment is due")).build())
        }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        start.idleUntil { shown.allNotifications.size == 2 }
        assertEquals(setOf("First payment", "Second payment"), shown.allNotifications.map {
            (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("param_action") as MakeRepaymentActionMessage).title
        }.toSet())
    }

    /**
     * ID&V from the unlock's prompt: the back end's RESUBMISSION_REQUESTED after the SDK's Done closes the result
     * screen and the home's banner asks to verify again; from the banner, a decision still in REVIEW shows the pending screen.
     */
    @Test
    fun aVerificationToResubmitClosesItsResultAndTheBannerAsksAgainWhileOneInReviewIsPending() {
        listOf("idandv.ui", "googlepay.provisioning.ui").forEach { backend.state.featureToggles[it] = true }
        val main = start.mainScreen()
        // The SDK [idv] opened reports Done once the back end has decided [decision].
        fun done(idv: Activity, decision: String) {
            var sdk: Intent? = null
            start.idleUntil { sdk = shadowOf(idv).nextStartedActivityForResult?.intent; sdk != null }
            backend.state.customer.idvStatus = decision
            shadowOf(idv).receiveResult(sdk, Activity.RESULT_OK, Intent().putExtra(ToolbarMode.STATUS_EXTRA, "DONE"))
        }
        start.answer(main, IdvActivity::class.java) { tapWhenShown(it, app.getString(R.string.verify_text)); done(it, "RESUBMISSION_REQUESTED") }
        tapWhenShown(main, app.getString(R.string.idv_not_verified_banner_text))
        start.answer(main, IdvActivity::class.java) { done(it, "REVIEW"); tapWhenShown(it, app.getString(R.string.verification_result_screen_finish_button_text)) }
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
            tapWhenShown(main, "Manage my cards")
            val manage = Robolectric.buildActivity(ManageCardActivity::class.java, start.next(main)).setup().get()
            tapWhenShown(manage, card.holder)

            val pages = manage.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
            assertTrue(start.idleUntil { pages.currentDestination?.id == R.id.confirmationFragment })
            assertTrue(manage.window.decorView.shownTexts().any { "900456" in it.text.filter(Char::isDigit) })
        } finally {
            customer.cards -= card
            customer.cardholderDetails.clear()
        }
    }

    /** The Cashback tab shows the back end's balance clear of its transfer button. */
    @Test
    fun theCashbackTabShowsItsBalanceBesideItsButton() {
        val main = start.mainScreen()
        main.tap(main.label(R.id.cashback_graph))
        val balance = main.findViewById<TextView>(R.id.tvEarnedCashbackValue)
        assertTrue(start.idleUntil { balance.text.toString() == formatted(backend.state.customer.cashbackBalance) && balance.height > 0 })
        assertFalse(Rect.intersects(balance.frame(), main.findViewById<View>(R.id.btnTransferCashback).frame()))
    }

    /** A typed address, each part in the field its label names, is stored part by part. */
    @Test
    fun aTypedAddressIsSavedAsItsFieldsAreLabelled() {
        val main = start.mainScreen()
        main.tap(main.label(R.id.more_graph))
        tapWhenShown(main, "Personal details")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, start.next(main)).setup().get()
        // The address row does nothing until the back end has said whether the address may change.
        val details = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PersonalDetailsFragment>().single()
        assertTrue(start.idleUntil { details.viewModel.customerActions != null })
        listOf("Address", "New address", "Type address manually").forEach { tapWhenShown(profile, it) }
        val typed = linkedMapOf("Flat" to "Flat 2", "Building number" to "22", "Building name" to "Park House", "Street" to "Park Row",
            "County" to "Avon", "Town or city" to "Bristol", "Postcode" to "bs1 5lt")
        fun View.fields(): Map<String, EditText> = when {
            this is TextInputLayout && isShown -> mapOf(hint.toString() to editText!!)
            this is ViewGroup -> (0 until childCount).map { getChildAt(it).fields() }.fold(emptyMap()) { all, some -> all + some }
            else -> emptyMap()
        }
        assertTrue(start.idleUntil { profile.window.decorView.fields().keys == typed.keys })
        typed.forEach { (label, text) -> profile.window.decorView.fields().getValue(label).setText(text) }
        tapWhenShown(profile, profile.getString(R.string.general_button_next))
        tapWhenShown(profile, profile.getString(R.string.general_button_confirm_address))

        val stored = backend.state.customer
        assertTrue(start.idleUntil { stored.address["addressPostCode"] == "BS1 5LT" })
        assertEquals(listOf("Flat 2", "22", "Park House", "Park Row", "Avon", "Bristol"),
            listOf("addressAbodeName", "buildingNumber", "addressBuildingName", "addressStreetName", "county", "addressTown").map { stored.address[it] })
    }

    /** With cashback to spend, a pull on the home brings the back end's new balance and its new transaction. */
    @Test
    fun pullingTheHomeDownShowsTheNewBalanceAndTransaction() {
        val customer = backend.state.customer
        assertTrue(customer.cashbackBalance > 0)
        val main = start.mainScreen()
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        fun merchants() = home.childFragmentManager.fragments.filterIsInstance<TimelineEntryFragment>()
            .flatMap { page -> page.adapter?.items.orEmpty().mapNotNull { (it.entity as? AccountTransaction)?.merchant?.name } }
        // The timeline ignores a pull until its first sync at the start is done, when its loading flag is set.
        val synced = home.timelineViewModel.javaClass.getDeclaredField("loadingLiveData").apply { isAccessible = true }.get(home.timelineViewModel) as LiveData<*>
        assertTrue(start.idleUntil { merchants().isNotEmpty() && home.binding.tvBalance.text.toString() == formatted(customer.balance) && synced.value == true })
        customer.transactions += Transaction(customer.transactions.maxOf { it.id } + 1, "Market Stall", 6.2, customer.cards.first().id, Date(), 0.06)
        customer.balance += 6.2

        // A finger put on the list and drawn down the pull's full distance, then lifted.
        val list = IntArray(2).also(home.binding.vpContainer::getLocationInWindow)
        val origin = IntArray(2).also(home.binding.refreshView::getLocationInWindow)
        val x = (list[0] - origin[0] + 10).toFloat()
        val y = (list[1] - origin[1] + 10).toFloat()
        val distance = 160 * android.content.res.Resources.getSystem().displayMetrics.density * 0.95f
        val time = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to distance, MotionEvent.ACTION_UP to distance)) {
            home.binding.refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y + dy, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertTrue(start.idleUntil { "Market Stall" in merchants() && home.binding.tvBalance.text.toString() == formatted(customer.balance) })
    }

    /** Help's live chat: report fraud opens Help (its numbers), can't afford its own page (its number dials), and the self-serve pay button the repayment over Help. */
    @Test
    @Config(shadows = [ChatPage::class])
    fun eachLiveChatTopicOpensItsScreen() {
        backend.state.featureToggles["chat.selfserve.enabled"] = true
        ChatPage.last = null
        val main = start.mainScreen()
        main.tap(main.label(R.id.more_graph))
        tapWhenShown(main, "Help")
        val help = Robolectric.buildActivity(HelpActivity::class.java, start.next(main)).setup().get()
        val nav = (help.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        tapWhenShown(help, help.getString(R.string.help_link_live_chat))
        // The chat page's script, which Robolectric's WebView doesn't run: its storage holds no chat.
        assertTrue(start.idleUntil { ChatPage.last != null })
        val page = ChatPage.last!!
        shadowOf(page).webViewClient.onPageFinished(page, "https://shop.example/liveChat")
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue("null")

        tapWhenShown(help, help.getString(R.string.live_chat_option_report_fraud))
        assertEquals(HelpActivity::class.java.name, start.next(help).component?.className)
        tapWhenShown(help, help.getString(R.string.live_chat_option_cant_afford))
        assertTrue(help.shows(help.getString(R.string.cant_afford_payments_phone_info)))
        val number = help.getString(R.string.contact_support_phone_number)
        tapWhenShown(help, number)
        val dial = start.next(help)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        assertEquals(number, dial.data!!.schemeSpecificPart)
        help.onBackPressedDispatcher.onBackPressed()
        tapWhenShown(help, help.getString(R.string.live_chat_option_make_payment))
        tapWhenShown(help, help.getString(R.string.live_chat_sub_option_make_payment))
        tapWhenShown(help, help.getString(R.string.live_chat_self_serve_make_payment_btn))
        assertEquals(RepaymentActivity::class.java.name, start.next(help).component?.className)
        assertEquals(R.id.helpFragment, nav.currentDestination!!.id)
    }

    /** A cashback transfer the back end refuses and a payment page that fails to load each show their message; nothing is moved. */
    @Test
    fun aRefusedTransferAndAFailedPaymentShowTheirMessages() {
        // With the payments hub off, Repayments opens on the received payments and their button to pay.
        backend.state.featureToggles["payments.ui.enabled"] = false
        val customer = backend.state.customer
        val main = start.mainScreen()
        main.tap(main.label(R.id.cashback_graph))
        tapWhenShown(main, main.getString(R.string.cashback_transfer_button))
        val transfer = Robolectric.buildActivity(TransferCashbackActivity::class.java, start.next(main)).setup().get()
        val all = formatted(customer.cashbackBalance)
        assertTrue(start.idleUntil { tap(transfer.findViewById(R.id.clTransferAllCashback), all) && transfer.findViewById<CheckBox>(R.id.cbTransferAllCashback).isChecked })
        // By the tap the back end holds less than the screen offers (spent elsewhere).
        customer.cashbackBalance = 1.0
        tapWhenShown(transfer, transfer.getString(R.string.cashback_transfer_button))
        assertTrue(start.idleUntil { transfer.shows(transfer.getString(R.string.cashback_transfer_error)) })
        assertEquals(1.0, customer.cashbackBalance, 0.001)

        val balance = customer.balance
        main.tap(main.label(R.id.card_graph))
        tapWhenShown(main, "Repayments")
        val repayment = Robolectric.buildActivity(RepaymentActivity::class.java, start.next(main)).setup().get()
        tapWhenShown(repayment, repayment.getString(R.string.received_repayments_make_payment_button))
        assertTrue(start.idleUntil { repayment.showsAmountsToPay() })
        listOf(R.string.repayment_options_pay_button, R.string.confirm_repayment_button).forEach { tapWhenShown(repayment, repayment.getString(it)) }
        val webView = repayment.findViewById<WebView>(R.id.webView)
        assertTrue(start.idleUntil { shadowOf(webView).lastLoadedUrl != null })
        // The WebView's part: the payment page can't be reached (the phone has lost its connection).
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        })
        assertTrue(start.idleUntil { repayment.shows(repayment.getString(R.string.repayment_error_unknown)) })
        assertEquals(balance, customer.balance, 0.001)
    }

    /** The card tab's activation banner: the CVV typed where the screen says CVV; a wrong one is refused, the card's activates it. */
    @Test
    fun aCardIsActivatedWithTheCvvTypedWhereTheScreenSaysCvv() {
        val card = backend.state.customer.cards.first { it.primary }.apply { issuerStatus = "UN" }
        val activation = fromCardTab(app.getString(R.string.card_activate_activation_to_spend))
        val refused = activation.getString(R.string.card_activation_error_something_went_wrong)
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
    fun aTypedAmountIsPaidFromTheCardTabsRepayments() {
        val customer = backend.state.customer
        val balance = customer.balance
        val payments = fromCardTab("Repayments")
        tapWhenShown(payments, payments.getString(R.string.payments_view_section_debit_payment_title))
        assertTrue(start.idleUntil { payments.showsAmountsToPay() })
        tapWhenShown(payments, payments.getString(R.string.repayment_label_other_amount))
        // The keyboard types into the field the option focused.
        payments.window.decorView.shownViews().filterIsInstance<EditText>().single { it.isFocused }.setText("1250")
        assertTrue(listOf(R.string.repayment_label_outstanding_balance, R.string.repayment_label_minimum_payment).all { payments.shows(payments.getString(it)) })
        scrollAndTap(payments, payments.getString(R.string.repayment_options_pay_button))
        tapWhenShown(payments, payments.getString(R.string.confirm_repayment_button))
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
        val transfer = fromCardTab("Balance transfer")
        tapWhenShown(transfer, transfer.getString(R.string.balance_transfer_offer_term, "12"))
        tapWhenShown(transfer, transfer.getString(R.string.balance_transfer_add_card))
        transfer.type(transfer.getString(R.string.balance_transfer_card_holder_hint), "A Morgan")
        transfer.type(transfer.getString(R.string.balance_transfer_card_number_hint), "4111111111111111")
        transfer.type(transfer.getString(R.string.balance_transfer_enter_amount_with_pound), "10000")
        // A user's time over the form: the transfers screen, gone longer than its state's five-second
        // keep-alive, reads the transfers anew on its return (the added one changes the list in place).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        tapWhenShown(transfer, transfer.getString(R.string.general_button_save))
        tapWhenShown(transfer, transfer.getString(R.string.balance_transfer_submit_btn))
        tapWhenShown(transfer, transfer.getString(R.string.balance_transfer_confirm_button))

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

/** Robolectric's WebView, keeping the last one that loaded a page: a page's scripts are the test's to answer. */
@Implements(WebView::class)
class ChatPage : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    public override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        last = view
    }

    companion object {
        var last: WebView? = null
    }
}
