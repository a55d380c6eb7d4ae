/*
 * Runs the lock screen: onCreate either finishes at once with RESULT_OK or shows the passcode view
 * and wires the view model's events to it. The biometric availability result reconfigures the
 * keypad and may open the biometric prompt. A typed passcode goes to the view model, whose
 * refusals arrive on eventFlow and raise failedAttempts. Success arrives on retryEvent and runs
 * onAuthorized, which either finishes or, for Source.AUTHORIZATION, waits for pendingDetails
 * before finishing. The companion builds the intent from mode, journey and source extras.
 */
package jaja.co.uk.presentation.screens.authorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.authorization.AuthorizationLaunchAction
import app.authorization.AuthorizationStateLaunchAction
import app.authorization.AuthorizationTracker
import app.startup.StartupState
import biometric.BiometricPromptHelper
import biometric.BiometricPromptRequest
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import org.koin.android.ext.android.inject
import security.SecurityPolicy
import java.io.Serializable

/**
 * The lock screen: the customer enters the passcode, or passes the biometric prompt, to unlock the
 * session (AUTHORIZATION) or to confirm a sensitive action (AUTHENTICATION). Finishes with
 * RESULT_OK once authorized; Back finishes with RESULT_CANCELED.
 */
class AuthorizationActivity : AppCompatActivity(), PasscodeView.PasscodeViewListener {

    enum class Mode {
        AUTHORIZATION,
        AUTHENTICATION,
    }

    enum class Source {
        AUTHORIZATION,
    }

    val viewModel: AuthorizationViewModel by lazy(AuthorizationViewModelProvider(this, JourneyExtraProvider(this)))

    /** Loads the pending transaction authorization once a Source.AUTHORIZATION unlock succeeds. */
    val stateViewModel = lazy(AuthorizationSecondaryViewModelProvider(this))

    private val securityPolicy by lazy { ServiceLocatorProvider(this).invoke() as SecurityPolicy }

    private val tracker: AuthorizationTracker by inject()

    private val passcodeView by lazy { findViewById<PasscodeView>(R.id.vPasscode) }

    /** Refused passcodes on this screen so far. */
    private var failedAttempts = 0

    /**
     * A missing or unreadable extra falls back to AUTHORIZATION, the mode in which onCreate may
     * skip the screen.
     */
    private val mode: Mode
        get() = intent.getSerializableExtra(EXTRA_MODE) as? Mode ?: Mode.AUTHORIZATION

    /**
     * Null when the extra is absent; only Source.AUTHORIZATION changes what happens after success.
     */
    private val source: Source?
        get() = intent.getSerializableExtra(EXTRA_SOURCE) as? Source

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No stored session to unlock (a fresh install, or after log-out), or the splash has not yet
        // done its start-up work (it asks again once it has, request 111): the caller goes on.
        if (mode == Mode.AUTHORIZATION && (StartupState.isRelaunchRequired || viewModel.biometricChecker.isEnabled() != true)) {
            finishAuthorized()
            return
        }
        setContentView(R.layout.activity_authorization)
        // Set before any observer can reconfigure the view, so the callbacks fired by setConfig
        // reach this screen.
        passcodeView.listener = this
        viewModel.biometricAvailabilityEvent.observe(this, LiveDataObserverAdapter<Boolean> { updatePasscodeView(it == true) })
        // Both events are posted as null.
        viewModel.retryEvent.observe(this, Observer<Unit?> { onAuthorized() })
        // Re-applies the current count without raising it: a count above zero shows the error
        // text, while zero just clears the digits.
        viewModel.retryPasscodeEvent.observe(this, Observer<Unit?> { passcodeView.applyStateForCount(failedAttempts) })
        // Finishes with RESULT_OK whether or not a transaction is pending; when one is, the
        // confirmation screen is started first.
        stateViewModel.value.pendingDetails.observe(this, Observer { details: TransactionConfirmationDetails? ->
            if (details != null) {
                ConfirmTransactionActivity.Launcher.start(this, details)
            }
            finishAuthorized()
        })
        AuthorizationActivityLaunchCoroutine(this).invokeSuspend(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, and updatePasscodeView, fed by
        // biometricAvailabilityEvent, rebuilds the keypad from its outcome.
        viewModel.checkBiometricAvailability()
    }

    /** Each refused passcode counts, and the passcode view shows the state for the count. */
    suspend fun handleAuthorizationState() {
        // collect suspends until the flow ends, so this keeps counting for as long as the calling
        // coroutine lives. For example, the third refusal sets failedAttempts to 3 and the view
        // shows errorText.
        viewModel.eventFlow.collect {
            failedAttempts++
            passcodeView.applyStateForCount(failedAttempts)
        }
    }

    private fun updatePasscodeView(useBiometric: Boolean) {
        // Five digits shown as dots, with empty tips so there is no confirmation entry: one entry
        // goes straight to onPasscodeResult with mode 1 as its tag. The biometric key shows only
        // when biometrics are usable and the security policy enables them. reset false keeps the
        // view's attempt count, but the digits are still cleared.
        passcodeView.setConfig(
            PasscodeView.PasscodeViewConfig(
                5,
                false,
                if (useBiometric) getString(R.string.auth_passcode) else getString(R.string.enter_passcode),
                "",
                getString(R.string.change_passcode_error),
                1,
                true,
                1,
                useBiometric && securityPolicy.getBiometricSettings().enabled,
                true
            ),
            false
        )
        // The prompt opens at once, without waiting for a tap on the biometric key.
        if (useBiometric) {
            showBiometricPrompt()
        }
    }

    private fun onAuthorized() {
        // Cleared before either branch, so it is false whichever way the screen ends.
        viewModel.authorizationRequired.value = false
        if (mode == Mode.AUTHORIZATION) {
            // The session is unlocked and the auto-lock countdown runs from here.
            tracker.startObserving()
            tracker.proceed()
        }
        if (source == Source.AUTHORIZATION) {
            // The pending authorization is loaded first; its observer finishes this screen.
            AuthorizationStateLaunchAction(this).invoke()
        } else {
            finishAuthorized()
        }
    }

    private fun finishAuthorized() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Nothing to do when the digits are cleared or the keypad is reset.
     */
    override fun onPasscodeIdle() {
    }

    override fun onPasscodeResult(passcode: String, masterId: String?, tag: Int?) {
        // masterId and tag are unused: the entry is never confirmed, and the tag is only the
        // config's mode.
        viewModel.passcodeAuth(passcode)
    }

    override fun showBiometricPrompt() {
        BiometricPromptHelper(
            securityPolicy,
            this,
            getString(R.string.biometric_title),
            getString(R.string.biometric_description),
            getString(R.string.biometric_negative_button_text)
        ).authenticate(
            BiometricPromptRequest(
                activity = this,
                onSuccess = AuthorizationLaunchAction(this)
            )
        )
    }

    override fun openResetPasscode() {
        startActivityForResult(Intent(this, ResetPasscodeActivity::class.java), RESET_PASSCODE_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Set before super so the caller sees RESULT_CANCELED when the screen finishes.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    object Launcher {
        /**
         * Launcher sets no source, so screens started through it finish right after success.
         */
        fun start(activity: Activity, requestCode: Int, mode: Mode, journey: Serializable? = null) {
            AuthorizationActivity.start(activity, requestCode, mode, journey)
        }

        fun start(fragment: Fragment, requestCode: Int, mode: Mode, journey: Serializable? = null) {
            AuthorizationActivity.start(fragment, requestCode, mode, journey)
        }
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_JOURNEY = "journey"
        private const val RESET_PASSCODE_REQUEST_CODE = 724
        private const val NO_REQUEST = -1

        private fun intent(context: Context, mode: Mode, journey: Serializable?, source: Source?) =
            Intent(context, AuthorizationActivity::class.java)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_JOURNEY, journey)
                .putExtra(EXTRA_SOURCE, source)

        fun launch(activity: Activity, requestCode: Int, mode: Mode, journey: Serializable? = null) {
            start(activity, requestCode, mode, journey)
        }

        /** Without a request code the screen is started without waiting for its result. */
        fun start(
            activity: Activity,
            requestCode: Int = NO_REQUEST,
            mode: Mode = Mode.AUTHORIZATION,
            journey: Serializable? = null,
            source: Source? = null,
        ) {
            val intent = intent(activity, mode, journey, source)
            if (requestCode == NO_REQUEST) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        fun start(
            tgt: Fragment,
            requestCode: Int,
            mode: Mode = Mode.AUTHORIZATION,
            journey: Serializable? = null,
            source: Source? = null,
        ) {
            // A fragment always waits for the result, so the result comes back to that fragment
            // under requestCode.
            tgt.startActivityForResult(intent(tgt.requireContext(), mode, journey, source), requestCode)
        }
    }
}
