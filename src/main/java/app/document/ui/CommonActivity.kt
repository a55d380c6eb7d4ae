/*
 * An abstract activity base that wires shared lifecycle behaviour for its subclasses. onCreate
 * sets the layout from createLayoutView, builds the dialog and snackbar helpers, runs the
 * observeViewModels, initViews and initData hooks in that order, and opens NoInternetActivity
 * whenever connectivity drops. From resume to pause it observes the session-lock state and, unless
 * shouldObserveAuthorization says no, the latest action message, which ActionHandler routes into
 * handleAction by label. From start to stop a local "check_new_authorization" broadcast asks for
 * pending authorizations, while inputEnabled can swallow all key and touch input.
 */
package app.document.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.actionmessages.ConfirmOtpActionMessage
import app.actionmessages.NewPendingTransactionActionMessage
import app.authorization.AuthorizationTracker
import app.authorization.UpdateMode
import app.authorization.pending.AuthorizationViewModel2
import app.chat.storage.Labelled
import app.messaging2.ActionMessageReceiver
import app.network.ConnectivityReceiver
import app.transaction.confirm.TransactionAuthorizationViewModel
import app.ui.feedback.DialogActions
import app.ui.feedback.DialogHelper
import app.ui.feedback.SnackbarPresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import crash.CrashReporter
import events.Event
import pub.devrel.easypermissions.EasyPermissions
import snackbar.ChatSnackbarParams

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.NoInternetActivity
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsActivity
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import jaja.co.uk.presentation.screens.repayment.options.Option
import jaja.co.uk.presentation.screens.transaction.TransactionActivity

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Base class for activities of the application. Activities extending
 * this class handle incoming action messages and use [AuthorizationTracker]
 * for session tracking.
 */
abstract class CommonActivity : AppCompatActivity() {

    /**
     * Resolved from Koin on first access; the synchronized lazy resolves it once even if two
     * threads reach it together. It supplies session state, proceed and interaction tracking.
     */
    internal val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthorizationTracker>()
    }

    /**
     * Its latestActionLiveData is observed only between onResume and onPause.
     */
    internal val pollViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ActionMessageReceiver>()
    }

    internal val networkViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConnectivityReceiver>()
    }

    val authorizationViewModel by viewModel<AuthorizationViewModel2>()
    val refreshViewModel by viewModel<TransactionAuthorizationViewModel>()

    /**
     * Subclasses override this to choose how sessionObserver reacts to a locked session.
     */
    internal open val refreshMode: UpdateMode
        get() = UpdateMode.IMMEDIATE

    /**
     * MainScope's supervisor job keeps one failed launch from cancelling the others, and
     * ExceptionHandler receives their uncaught exceptions; onDestroy cancels the scope, so delayed
     * snackbar launches end with the activity.
     */
    val scope = MainScope() + ExceptionHandler()

    /**
     * Holds the single OTP dialog, so a new OTP message can dismiss the previous one before
     * showing its own.
     */
    private var dialog: AlertDialog? = null
    internal lateinit var snackBarManager: DialogActions

    open fun observeViewModels() {
        authorizationViewModel.openTransactionEvent.observe(this) {
            TransactionActivity.start(this, it!!)
        }
        refreshViewModel.pendingDetails.observe(this) {
            // Only non-null details schedule the screen, 500 ms later. The handler is new, not
            // mainHandler, so onPause does not remove this callback.
            if (it != null) {
                Handler(Looper.getMainLooper())
                    .postDelayed({ openAuthorization() }, 500)
            }
        }
    }

    open fun openAuthorization() {
        AuthorizationActivity.start(
            this,
            source = AuthorizationActivity.Source.AUTHORIZATION
        )
    }

    /**
     * Dispatches on the label alone; unknown labels are ignored. Each cast assumes the label
     * matches the message class, and a mismatch throws ClassCastException.
     */
    fun handleAction(action: Labelled) {
        when (action.label) {
            "DEBIT_CARD_REPAYMENT" -> applicationContext.startActivity(
                RepaymentActivity.IntentFactory.createIntent(
                    applicationContext,
                    RepaymentActivity.DirectDebitDestination.MakePayment(Option.MINIMUM_PAYMENT)
                )
            )
            "USER_OTP_CODE" -> {
                (action as ConfirmOtpActionMessage).apply {
                    dialog?.dismiss()
                    dialog = MaterialAlertDialogBuilder(this@CommonActivity).apply {
                        this.setTitle(getString(R.string.otp_received_title))
                        setView(R.layout.view_otp_dialog)
                        // With cancelling turned off, back presses and outside taps do not close
                        // it, so only the positive button can.
                        this.setCancelable(false)
                        this.setPositiveButton(getString(R.string.general_ok), ExitDialogListener())
                    }.show()
                    // The layout given by resource id is inflated when the dialog is shown, so
                    // these lookups must come after show(); before it they return null.
                    dialog?.findViewById<TextView>(R.id.tvOtp)?.text = code
                    dialog?.findViewById<TextView>(R.id.tvBody)?.text =
                        getString(R.string.otp_received_body)
                }
            }

            "NEW_AUTHORIZATION" ->
                authorizationViewModel.requestAuthorization((action as NewPendingTransactionActionMessage).id)
        }
    }

    /**
     * Called once, at the start of onCreate, and its result becomes the content view.
     */
    abstract fun createLayoutView(): View

    open fun initViews() {
    }

    open fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the helpers and hooks run, so initViews and initData can look
        // up its views.
        setContentView(createLayoutView())
        toolbarHelper = DialogHelper(this)
        snackBarManager = SnackbarPresenter(this, findViewById<ViewGroup>(android.R.id.content))

        observeViewModels()
        initViews()
        initData()

        // Every false emission starts NoInternetActivity, so repeated false values start it again.
        networkViewModel.state.isConnected.observe(this) {
            if (!it) {
                startActivity(Intent(this, NoInternetActivity::class.java))
            }
        }

        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener(WindowInsetsListener(this))
    }

    override fun onDestroy() {
        // Subclass cleanup runs before the scope is cancelled and before the framework's
        // onDestroy.
        releaseResources()
        scope.cancel()
        super.onDestroy()
    }

    open fun onStateChanged(state: Int) {
    }

    /**
     * Returns false only for EnterCardDetailsActivity. That result blocks the action-message
     * observer, the broadcast check and the check on activity result.
     */
    open fun shouldObserveAuthorization() = this !is EnterCardDetailsActivity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request codes trigger a pending-authorization check; every other result
        // just passes to super.
        if (requestCode == 127 || requestCode == 777) {
            if (shouldObserveAuthorization()) {
                refreshViewModel.checkPendingAuthorizations()
            }
        }
    }

    override fun onPause() {
        // Drops a resumeAction that has not run yet. Both observers were added with observeForever
        // and must be removed by hand, so each pause undoes what the matching resume added.
        mainHandler.removeCallbacksAndMessages(null)
        router.sessionState().removeObserver(sessionObserver)
        pollViewModel.latestActionLiveData.removeObserver(pollObserver)
        super.onPause()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Final, so every subclass's permission results reach EasyPermissions, with this activity
        // as the callback target.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // This observer is added each resume and removed each pause, so at most one registration
        // is active.
        router.sessionState().observeForever(sessionObserver)
        // run after the current main looper pass
        mainHandler.post(resumeAction)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only while the activity is started; onStop unregisters it
        // with the same instance.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(authorizationReceiver, IntentFilter("check_new_authorization"))
    }

    final override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(authorizationReceiver)
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key interaction is reported to the tracker.
        router.registerInteraction()
    }

    open fun releaseResources() {
    }

    private val pollObserver = Observer<Event<Labelled>> {
        // Event.consume is given an ActionHandler, which forwards the message to handleAction.
        it.consume(ActionHandler(this))
    }

    private val authorizationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                // Runs only when the session is not locked (false or not yet set) and this
                // activity observes authorization.
                router.sessionState().value != true && shouldObserveAuthorization() -> refreshViewModel.checkPendingAuthorizations()
            }
        }
    }

    /**
     * Null when there is no nav host, it has no child fragments, or the first child is not a
     * BaseFragment.
     */
    val currentFragment: BaseFragment?
        get() = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment

    /**
     * Carries resumeAction; onPause clears everything posted to it.
     */
    open val mainHandler = Handler(Looper.getMainLooper())

    fun showSnackBar(
        chatSnackbar: String?,
        position: ChatSnackbarParams.MessagePosition = ChatSnackbarParams.MessagePosition.Default,
        style: ChatSnackbarParams.MessageStyle = ChatSnackbarParams.MessageStyle.INFO,
        force: Boolean = true
    ) {
        // Waits 1 s before acting. INFO shows the text and INFO_LIGHT hides it; any other style
        // throws inside the coroutine, where ExceptionHandler reports it instead of the caller.
        scope.launch {
            delay(1000)
            when (style) {
                ChatSnackbarParams.MessageStyle.INFO -> snackBarManager.show(chatSnackbar, position, force)
                ChatSnackbarParams.MessageStyle.INFO_LIGHT -> snackBarManager.hide(chatSnackbar, position)
                else -> throw IllegalArgumentException("Use showErrorMessage instead showInfoMessage.")
            }
        }
    }

    fun showErrorMessage(message: String, position: ChatSnackbarParams.MessagePosition) {
        // The same 1 s delay as showSnackBar, so info and error messages keep the same timing.
        scope.launch {
            delay(1000)
            snackBarManager.update(message, position)
        }
    }

    internal lateinit var toolbarHelper: DialogHelper

    internal open var counter = INITIAL_STATE

    private val resumeAction: () -> Unit = {
        if (shouldObserveAuthorization()) {
            // The observer is attached first, so the value produced by checkLatestAction reaches
            // it.
            pollViewModel.apply {
                latestActionLiveData.observeForever(pollObserver)
                checkLatestAction()
            }
        }
    }

    /**
     * A locked session (true) either goes straight on (NONE) or opens the authorization screen
     * (IMMEDIATE); DELAYED screens leave it for later.
     */
    private val sessionObserver = Observer<Boolean> { isLocked ->
        if (isLocked) {
            when (refreshMode) {
                UpdateMode.NONE -> router.proceed()
                UpdateMode.IMMEDIATE -> openAuthorization()
                else -> {}
            }
        }
    }

    /**
     * When false, the two dispatch overrides below swallow every key and touch event.
     */
    internal var inputEnabled = true

    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Returning true marks the event handled, so no view receives it.
        return if (!inputEnabled) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (!inputEnabled) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }
    companion object {
        internal const val INITIAL_STATE = 0

        /** Shows [text] on [activity]'s snackbar in [messageStyle]. */
        fun showSnackBar(activity: CommonActivity, text: String?, messageStyle: ChatSnackbarParams.MessageStyle) =
            activity.showSnackBar(text, style = messageStyle)
    }

    /**
     * Reports each uncaught coroutine exception to CrashReporter and prints its stack trace,
     * without rethrowing it.
     */
    internal class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.get().report(exception)
            exception.printStackTrace()
        }
    }

    /**
     * A function object that can be passed to Event.consume; it ignores the event and hands the
     * action to the activity.
     */
    internal class ActionHandler(val activity: CommonActivity) : (Event<Labelled>, Labelled) -> Unit {
        override fun invoke(event: Event<Labelled>, action: Labelled) {
            activity.handleAction(action)
        }
    }
}
