package jaja.co.uk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.banner.idv.BannerFragment
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsActivity
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment
import jaja.co.uk.presentation.common.widgets.passcode.type
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import jaja.co.uk.presentation.screens.home.HomeFragment
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.login.sso.SSOLoginActivity
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingActivity
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment
import jaja.co.uk.presentation.screens.onBoarding.createPasscode.CreatePasscodeActivity
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordActivity
import jaja.co.uk.presentation.screens.onBoarding.createPin.CreatePinActivity
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import jaja.co.uk.presentation.screens.passcode.reset.complete.ResetPasscodeFinalStepActivity
import jaja.co.uk.presentation.screens.splash.maintenance.MaintenanceActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.SetupBravoZaActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvActivity
import java.time.Duration
import java.util.Base64
import java.util.concurrent.ForkJoinPool
import localbackend.LocalBackend
import onboarding.WebJourneyCallbacks
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/**
 * The program's start from the launcher's splash gate, with the local back end: each path the gate takes,
 * and on each the process (its SDKs included) reaches no host but the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<JajaApplication>()
    private val start = LauncherStart(app, backend)
    private val customer = backend.state.customer

    @Before
    fun newProcess() = start.newProcess()

    @After
    fun tearDown() {
        start.close()
        stopKoin()
        backend.state.serviceVersions["timeline"]?.status = "OK"
        backend.state.serviceVersions.values.forEach { it.major = 2 }
        backend.state.featureToggles["sso.disabled.ui"] = false
        customer.agreementStatus = "O"
        customer.cvvFailures = 0
        customer.idvStatus = null
        customer.consents.single { it.consentId == 805L }.consentStatus = "AWAITING_AUTHORISATION"
        assertEquals(emptyList<String>(), Network.elsewhere())
    }

    /** Lets the screens run in real time (the back end answers on its own threads) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the screen did not get there")
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** A shown control tapped as a user taps it (past the click debounce). */
    private fun tap(view: View) {
        assertEquals(true, view.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Discover on a fresh install, from the launcher, its log-in by chat or, with [chatLogIn] false, by the partner's sign-in. */
    private fun discover(chatLogIn: Boolean = true): DiscoverActivity {
        backend.state.featureToggles["sso.disabled.ui"] = chatLogIn
        val splash = start.splash()
        start.lockScreen(splash)
        return Robolectric.buildActivity(DiscoverActivity::class.java, start.next(splash)).setup().get()
    }

    /**
     * The log-in chat from Discover's log-in: the phone number as a user types it, the passcode button and
     * screen, then the code [code] makes of the printed SMS code. Gives the chat's activity.
     */
    private fun logInByChat(code: (String) -> String): ExtendedLoginChatActivity {
        val chat = passcodeInChat(discover(), "07700 900123", customer.passcode)
        typeCode(chat.window.decorView) { code(backend.state.lastChallenge(customer.phoneNumber)!!.code) }
        return chat
    }

    /** The log-in chat from [discover]'s log-in up to the passcode screen's answer, [phone] and [passcode] typed. */
    private fun passcodeInChat(discover: DiscoverActivity, phone: String, passcode: String): ExtendedLoginChatActivity {
        tap(discover.window.decorView.findViewWithText("Log in")!!)
        val login = start.next(discover)
        assertEquals(ExtendedLoginChatActivity::class.java.name, login.component?.className)
        val chat = Robolectric.buildActivity(ExtendedLoginChatActivity::class.java, login).setup().get()
        val root = chat.window.decorView
        waitFor { root.findViewById<View>(R.id.etPhoneNumber)?.isShown == true }
        root.findViewById<EditText>(R.id.etPhoneNumber).setText(phone)
        tap(root.findViewById(R.id.btnProceed))
        tapPrimary(root, app.getString(R.string.enter_passcode_btn))
        start.answer(chat, PasscodeLoginActivity::class.java) { it.binding.vPasscode.type(passcode) }
        return chat
    }

    @Test
    fun aNewNumberInTheLogInChatLeadsThroughOnboardingToTheCardPin() {
        val discover = discover()
        val login = passcodeInChat(discover, "07700 900555", "13579")
        tapPrimary(login.window.decorView, app.getString(R.string.start_on_boarding_continue_to_registration_button))
        waitFor { login.isFinishing }
        // 125: Discover's cue to open onboarding, whose intro opens its chat at once
        shadowOf(discover).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val intro = Robolectric.buildActivity(OnBoardingActivity::class.java, start.next(discover)).setup().get()
        val chat = Robolectric.buildActivity(StartOnBoardingActivity::class.java, start.next(intro)).setup().get()
        val root = chat.window.decorView
        tapPrimary(root, app.getString(R.string.general_button_continue))
        waitFor { root.findViewById<View>(R.id.etPhoneNumber)?.isShown == true }
        root.findViewById<EditText>(R.id.etPhoneNumber).setText("07700 900555")
        tap(root.findViewById(R.id.btnProceed))
        typeCode(root) { backend.state.lastChallenge("07700900555")!!.code }
        // A new applicant: passcode, password and e-mail make its lead.
        tapPrimary(root, app.getString(R.string.start_on_boarding_create_passcode_button))
        start.answer(chat, CreatePasscodeActivity::class.java) { it.findViewById<PasscodeView>(R.id.vPasscode).run { type("13579"); type("13579") } }
        tapPrimary(root, app.getString(R.string.start_on_boarding_create_password_button))
        start.answer(chat, CreatePasswordActivity::class.java) {
            it.findViewById<EditText>(R.id.etPasswordInput).setText("Applicant1!")
            it.findViewById<EditText>(R.id.etPasswordConfirm).setText("Applicant1!")
            tapPrimary(it.window.decorView, app.getString(R.string.create_password_button))
        }
        waitFor { root.findViewById<View>(R.id.etEmail)?.isShown == true }
        root.findViewById<EditText>(R.id.etEmail).setText("applicant@example.com")
        tap((root.findViewById<View>(R.id.etEmail).parent as View).findViewById(R.id.btnProceed))
        // The lead saved and signed in, the web journey starts its workflow with the lead's token.
        val host = chat.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        waitFor { host.childFragmentManager.primaryNavigationFragment is OnBoardingFragment }
        val lead = backend.state.applicants["7700900555"]!!
        assertEquals(listOf("13579", "Applicant1!", "applicant@example.com"), listOf(lead.passcode, lead.password, lead.email))
        val web = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.wView)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val workflow = shadowOf(web).lastEvaluatedJavascript
        val token = Regex("\"jwtToken\":\"([^\"]+)\"").find(workflow)!!.groupValues[1]
        assertTrue(String(Base64.getUrlDecoder().decode(token.split(".")[1])).contains("jaja-lead"))
        // The page asks for the card's PIN: chosen on the PIN screen, it goes to the page sealed for the card service.
        (shadowOf(web).getJavascriptInterface("android") as WebJourneyCallbacks).onPinCodeRequest()
        start.answer(chat, CreatePinActivity::class.java) { it.findViewById<PasscodeView>(R.id.vPin).run { type("3719"); type("3719") } }
        waitFor { shadowOf(web).lastEvaluatedJavascript.contains("setPinCode") }
        val sealed = Regex("\"code\":\"([^\"]+)\"").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1]
        assertEquals("3719", backend.state.decryptCardSecret(sealed))
    }

    /** The chat's one-time code panel, once shown, [code] typed and sent. */
    private fun typeCode(root: View, code: () -> String) {
        waitFor { root.findViewById<View>(R.id.etPin)?.isShown == true }
        val pin = root.findViewById<EditText>(R.id.etPin)
        pin.setText(code())
        tap((pin.parent as View).findViewById(R.id.btnProceed))
    }

    /** Once [label] shows in [root], the primary button of the button group that shows it takes the tap. */
    private fun tapPrimary(root: View, label: String) {
        waitFor { root.findViewWithText(label)?.isShown == true }
        var buttons = root.findViewWithText(label)!!
        while (buttons.findViewById<View>(R.id.btnGeneralPrimary) == null) buttons = buttons.parent as View
        tap(buttons.findViewById(R.id.btnGeneralPrimary))
    }

    /** The screen [from] goes on to, once it starts one. */
    private fun nextScreen(from: Activity): String? {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.component?.className
    }

    @Test
    fun theLogInChatFromDiscoverEndsInTheMainScreen() {
        val chat = logInByChat { it }
        assertEquals(MainActivity::class.java.name, nextScreen(chat))
    }

    @Test
    fun aWrongSmsCodeShowsTheWrongCodeMessage() {
        val chat = logInByChat { if (it == "000000") "111111" else "000000" }
        waitFor { chat.says(R.string.invalid_otp) }
        assertNull(shadowOf(chat).nextStartedActivity)
    }

    /** Whether [this] chat's conversation shows the text [id]; its list places only the rows that fit, so it is given room for all of them. */
    private fun Activity.says(id: Int): Boolean {
        val rows = findViewById<View>(R.id.rvChat)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 20000)
        return rows.findViewWithText(app.getString(id)) != null
    }

    /** From the lock screen [lock]'s "forgot passcode": the reset chat, its code sent and typed, at the card details' form (as [cvv] typed there leaves it). */
    private fun resetWithCvv(lock: Activity, cvv: String): ResetPasscodeActivity {
        tap(lock.window.decorView.findViewWithText(app.getString(R.string.passcode_forgot))!!)
        val reset = Robolectric.buildActivity(ResetPasscodeActivity::class.java, start.next(lock)).setup().get()
        tapPrimary(reset.window.decorView, app.getString(R.string.reset_passcode_send_code_button))
        typeCode(reset.window.decorView) { backend.state.lastChallenge(customer.phoneNumber)!!.code }
        tapPrimary(reset.window.decorView, app.getString(R.string.reset_passcode_continue_button))
        cardDetails(reset, cvv)
        return reset
    }

    /** The reset chat's card details form, the card's last four digits, expiry and [cvv] typed and sent. */
    private fun cardDetails(reset: Activity, cvv: String) = start.answer(reset, EnterCardDetailsActivity::class.java) { form ->
        val card = customer.cards.first { it.primary }
        val fields = ((form.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as EnterCardDetailsFragment).binding
        fields.balanceInput.setText(card.maskedNumber.takeLast(4))
        fields.cardNumberInput.setText(card.expiry)
        fields.cardHolderInput.setText(cvv)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        form.window.decorView.tapText(app.getString(R.string.general_button_next))
    }

    /** The lock screen a stored session opens, left for its "forgot passcode". */
    private fun lockScreen(): Activity {
        start.storeSession()
        val splash = start.splash()
        start.lockScreen(splash)
        return start.unlock(start.next(splash), null)
    }

    /** The lock screen's "forgot passcode": a wrong CVV asks for the card's details again, and the right one goes on to the new passcode. */
    @Test
    fun aWrongCvvInThePasscodeResetAsksForTheCardAgainAndTheRightOneGoesOn() {
        val reset = resetWithCvv(lockScreen(), "999")
        waitFor { reset.says(R.string.reset_passcode_card_details_error) }
        tapPrimary(reset.window.decorView, app.getString(R.string.reset_passcode_retry_card_details_button))
        cardDetails(reset, customer.cards.first { it.primary }.cvv)

        tapPrimary(reset.window.decorView, app.getString(R.string.start_on_boarding_create_passcode_button))
        assertEquals(ResetPasscodeFinalStepActivity::class.java.name, nextScreen(reset))
        assertEquals(0, customer.cvvFailures)
    }

    /** The third wrong CVV in a row reaches the limit; a reset after it is refused the right CVV too. */
    @Test
    fun repeatedWrongCvvsInThePasscodeResetReachTheLimitThatRefusesTheRightOne() {
        val lock = lockScreen()
        val reset = resetWithCvv(lock, "999")
        repeat(2) {
            tapPrimary(reset.window.decorView, app.getString(R.string.reset_passcode_retry_card_details_button))
            cardDetails(reset, "999")
        }
        waitFor { reset.says(R.string.reset_passcode_cvv_cvv_permanent_ban) }
        reset.onBackPressedDispatcher.onBackPressed()

        val again = resetWithCvv(lock, customer.cards.first { it.primary }.cvv)
        waitFor { again.says(R.string.reset_passcode_cvv_cvv_permanent_ban) }
        assertEquals(3, customer.cvvFailures)
    }

    /** A pending agreement ends the log-in at the agreement screen; signed meanwhile (open), the screen goes on to the main screen on return. */
    @Test
    fun aPendingAgreementEndsTheLogInAtTheAgreementScreenUntilItIsOpen() {
        customer.agreementStatus = "P"
        val chat = logInByChat { it }
        val next = start.next(chat)
        assertEquals(DorveBexActivity::class.java.name, next.component?.className)
        val pending = Robolectric.buildActivity(DorveBexActivity::class.java, next).setup()
        customer.agreementStatus = "O"
        pending.pause().stop().restart().start().resume()
        assertEquals(MainActivity::class.java.name, nextScreen(pending.get()))
    }

    @Test
    fun theSsoRedirectWithACodeOpensTheSsoChat() {
        val discover = discover(chatLogIn = false)
        tap(discover.window.decorView.findViewWithText("Log in")!!)
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, start.next(discover)).setup().get()
        val web = sso.findViewById<android.webkit.WebView>(R.id.webView)
        // The partner's sign-in page redirects to the app's address with its code.
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.example/card/apps-post-login?code=partner-code-1")
        waitFor { shadowOf(sso).peekNextStartedActivity() != null }
        val chat = shadowOf(sso).nextStartedActivity
        assertEquals(SSOChatLoginActivity::class.java.name, chat.component?.className)
        assertEquals(customer.phoneNumber, chat.getStringExtra("phone_number"))
    }

    @Test
    fun aFreshInstallGoesFromTheSplashToDiscover() {
        val splash = start.splash()
        assertEquals(true, start.lockScreen(splash).isFinishing)
        assertEquals(DiscoverActivity::class.java.name, start.next(splash).component?.className)
    }

    @Test
    fun aStoredSessionOpensTheLockScreenAndTheRightPasscodeTheMainScreenWithItsTabs() {
        val shell = start.mainScreen()
        listOf(R.id.home_graph, R.id.card_graph, R.id.more_graph).forEach { assertNotNull(shell.findNavigationItem(it)) }
    }

    @Test
    fun aWrongPasscodeIsRefused() {
        start.storeSession()
        val splash = start.splash()
        start.lockScreen(splash)
        val lock = start.unlock(start.next(splash), start.customer.passcode.reversed())
        waitFor { lock.window.decorView.findViewWithText(app.getString(R.string.change_passcode_error))?.isShown == true }
        assertEquals(false, lock.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theBackEndReportingMaintenanceOpensTheMaintenanceScreen() {
        backend.state.serviceVersions["timeline"]!!.status = "MAINTENANCE"
        val maintenance = start.next(start.splash())
        assertEquals(MaintenanceActivity::class.java.name, maintenance.component?.className)
        assertEquals(MaintenanceActivity.EntryPoint.REQUIRED_SERVICE_UNAVAILABLE, maintenance.getSerializableExtra("entryPoint"))

        // The screen shows the message; back on screen once the service is back, it closes.
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, maintenance).setup()
        assertNotNull(screen.get().window.decorView.findViewWithText(app.getString(R.string.splash_under_maintenance_message)))
        backend.state.serviceVersions["timeline"]!!.status = "OK"
        Thread.sleep(1_100)
        screen.pause().resume()
        assertEquals(true, start.idleUntil { screen.get().isFinishing })
    }

    /** The back end asking for a newer ID&V service, which the app can go on without, recommends the upgrade; a newer required one forces it. */
    @Test
    fun aNewerServiceTheAppCanGoWithoutRecommendsTheUpgradeAndARequiredOneForcesIt() {
        val (update, cancel) = listOf(R.string.general_upgrade_required_button, R.string.general_cancel).map(app::getString)
        fun dialog(): View {
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog().window!!.decorView.also { assertNotNull(it.findViewWithText(app.getString(R.string.general_upgrade_required_title))) }
        }
        start.storeSession()
        backend.state.serviceVersions["identityandverification"]!!.major = 3
        val splash = start.splash()
        tap(dialog().findViewWithText(update)!!)
        val store = start.next(splash)
        assertEquals(Intent.ACTION_VIEW to "http://play.google.com/store/apps/details?id=${app.packageName}", store.action to store.dataString)

        // Started again, its Cancel goes on to the lock screen.
        val again = start.splash()
        tap(dialog().findViewWithText(cancel)!!)
        start.lockScreen(again)
        assertEquals(false, start.unlock(start.next(again), null).isFinishing)

        // A newer required service forces the upgrade: no Cancel.
        backend.state.serviceVersions["timeline"]!!.major = 3
        start.splash()
        val forced = dialog()
        assertEquals(true to null, forced.findViewWithText(update)?.isShown to forced.findViewWithText(cancel))
    }

    /** A consent link ([query] its query) as the system gives it to the app: the activity its VIEW filter names. */
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/card/consent?$query")).addCategory(Intent.CATEGORY_BROWSABLE)
        .let { it.setComponent(app.packageManager.resolveActivity(it, 0)!!.activityInfo.run { ComponentName(packageName, name) }) }

    /** A third party's consent link: through the lock to the set-up chat, whose authorisation answers the request and opens the third party's callback. */
    @Test
    fun aConsentLinkGoesThroughTheLockToTheSetUpWhoseAuthorisationAnswersTheThirdParty() {
        start.storeSession()
        val splash = start.splash(link("consentId=805&callbackUrl=https%3A%2F%2Ftpp-money.example%2Fcb"))
        start.lockScreen(splash)
        assertEquals(Activity.RESULT_OK, shadowOf(start.lockScreen(splash, customer.passcode)).resultCode)
        val setup = Robolectric.buildActivity(SetupBravoZaActivity::class.java, start.next(splash)).setup().get()
        tapPrimary(setup.window.decorView, app.getString(R.string.setup_consent_review_button))
        waitFor { setup.window.decorView.findViewWithText("Money Map")?.isShown == true }
        assertNotNull(setup.window.decorView.findViewWithText("tpp-money"))
        tapPrimary(setup.window.decorView, app.getString(R.string.authorize_consent_authorise_button))
        waitFor { setup.isFinishing }
        assertEquals("ACTIVE", customer.consents.single { it.consentId == 805L }.consentStatus)
        val callback = generateSequence { shadowOf(setup).nextStartedActivity }.single()
        assertEquals(Intent.ACTION_VIEW, callback.action)
        assertEquals("https://tpp-money.example/consent/return?consentId=805&referenceId=https%3A%2F%2Ftpp-money.example%2Fcb&status=authorised", callback.dataString)
    }

    /** A link without a consent id starts the app as the launcher does. */
    @Test
    fun aLinkWithoutAConsentIdStartsAsTheLauncherDoes() {
        start.mainScreen(link("callbackUrl=https%3A%2F%2Ftpp-money.example%2Fcb"))
    }

    /** With [flags] on, the main screen the right passcode opens starts [prompt]. */
    private fun unlockPrompts(prompt: Class<*>, vararg flags: String) {
        flags.forEach { backend.state.featureToggles[it] = true }
        try {
            val main = start.mainScreen()
            generateSequence { start.next(main) }.first { it.component?.className == prompt.name }
        } finally {
            flags.forEach { backend.state.featureToggles[it] = false }
        }
    }

    /** A customer not verified, with ID&V and Google Pay on and the card not in the wallet, is asked to verify after unlock. */
    @Test
    fun aCustomerNotVerifiedIsAskedToVerifyAfterUnlock() = unlockPrompts(IdvActivity::class.java, "idandv.ui", "googlepay.provisioning.ui")

    /** A customer whose verification session was approved starts again with ID&V on: the main screen opens with no verification banner and no prompt. */
    @Test
    fun anApprovedCustomerStartsWithoutTheVerificationBanner() {
        customer.idvStatus = "APPROVED"
        val flags = listOf("idandv.ui", "googlepay.provisioning.ui")
        flags.forEach { backend.state.featureToggles[it] = true }
        try {
            val main = start.mainScreen()
            val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            start.idleUntil(5) { false }
            val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            assertNull(home.childFragmentManager.findFragmentByTag(BannerFragment::class.simpleName))
            assertNull(generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == IdvActivity::class.java.name })
        } finally {
            flags.forEach { backend.state.featureToggles[it] = false }
        }
    }

    /** With Google Pay on and the card not in the wallet, the unlock offers to add it. */
    @Test
    fun googlePayIsOfferedAfterUnlock() = unlockPrompts(GooglePayActivity::class.java, "googlepay.provisioning.ui")

    private fun View.findViewWithText(text: String): View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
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

