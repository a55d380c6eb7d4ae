/*
 * The splash screen subscribes to its view models in onCreate, and the handlers they report to
 * feed SplashState values back into handleSplashState. Failure opens DiscoverActivity and Success
 * opens DorveBexActivity, each finishing the splash. Idle starts AuthorizationActivity under
 * request code 111, and Loading asks the subscription view model to check pending features.
 * onActivityResult handles only RESULT_OK results: 111 resumes the authorised path, 9000 replays
 * the current navigation state, and 112 turns the launching link into a consent action.
 */
package jaja.co.uk.presentation.screens.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.feedback.DialogHelper
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.discover.DiscoverActivity
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexActivity
import kotlinx.coroutines.launch
import app.notify.BrazeEventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.AskToEnablePendingFeaturesViewModel
import app.splash.callbacks.ActivityResultHandler
import app.splash.callbacks.AppStatusViewModel
import app.splash.callbacks.AuthorizationLauncher
import app.splash.callbacks.ConsentResultHandler
import app.splash.callbacks.FeatureLaunchHandler
import app.splash.callbacks.ObserveViewModelLambda
import app.splash.callbacks.OnAuthorizedCoroutine
import app.splash.callbacks.SplashGooglePlayCheck
import app.splash.callbacks.SplashViewModelBase
import app.splash.callbacks.UrlOpener
import app.consent.ConsentAction
import app.startup.StartupState
import app.sso.login.AuthResultCallback

class SplashActivity : AppCompatActivity() {

    val viewModel: SplashViewModel by viewModel()
    val routerViewModel: SplashViewModelBase by viewModel()
    internal val guardViewModel: AppStatusViewModel by viewModel()
    val subscriptionViewModel: AskToEnablePendingFeaturesViewModel by viewModel()
    private val deepLinkHandler: BrazeEventTracker by inject()
    var alertDialog: AlertDialog? = null
    /**
     * Assigned in onCreate before any observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressHelper: DialogHelper
    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val authorizationResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AuthResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )
    val secondaryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fade applies as the screen enters; 0 means the
        // outgoing screen gets no animation.
        overridePendingTransition(android.R.anim.fade_in, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        progressHelper = DialogHelper(this)
        viewModel.navigationEvents.observe(this, Observer(SplashGooglePlayCheck(this)))
        lifecycleScope.launch(block = ObserveViewModelLambda(this@SplashActivity))
        routerViewModel.proceedEvent.observe(this, Observer(AuthorizationLauncher(this)))
        routerViewModel.appStatus.observe(this, Observer(ConsentResultHandler(this)))
        routerViewModel.errorMessage.observe(this, Observer(UrlOpener(this)))
        subscriptionViewModel.stateLiveData.observe(
            this,
            Observer(FeatureLaunchHandler(this))
        )
        // This runs on every onCreate, so a recreated activity reports its retained intent again.
        intent?.let {
            deepLinkHandler.trackAction(it)
        }
    }

    fun handleSplashState(state: SplashState) {
        when (state) {
            is SplashState.Failure -> {
                val intent = Intent(this, DiscoverActivity::class.java).apply {
                    // NO_FLAGS is 0, so the intent carries no launch flags and opens on top of the
                    // current task.
                    flags = NO_FLAGS
                }
                startActivity(intent)
                finish()
            }

            is SplashState.Idle -> {
                // 111 is the request code that onActivityResult matches to continue after
                // authorisation.
                AuthorizationActivity.Launcher.start(
                    this,
                    111,
                    AuthorizationActivity.Mode.AUTHORIZATION
                )
            }

            is SplashState.Success -> {
                startActivity(Intent(this, DorveBexActivity::class.java))
                finish()
            }

            is SplashState.Loading -> {
                subscriptionViewModel.checkPendingFeaturesAvailability()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result skips every branch but still reaches super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                viewModel.mainScope.launch(block = OnAuthorizedCoroutine(viewModel))
            } else if (requestCode != 112) {
                if (requestCode == 9000) {
                    // Nothing happens when no state has been posted yet, because value is null.
                    viewModel.navigationEvents.value?.let {
                        handleSplashState(
                            it
                        )
                    }
                }
            } else {
                // Opened from a consent link (the manifest's VIEW filter): its request; else null.
                val consent = intent.data?.let { link ->
                    link.getQueryParameter("consentId")?.let {
                        // A link whose consentId is "abc" and which has no callbackUrl gives
                        // BravoZaAction(full link, "abc", ""); without a consentId, consent stays
                        // null.
                        ConsentAction.BravoZaAction(link.toString(), it, link.getQueryParameter("callbackUrl").orEmpty())
                    }
                }
                // Before the start-up work (a new process, whose lock passed at once): that work first, then
                // the lock again, now asking for the passcode; the set-up would otherwise relaunch the splash.
                if (consent != null && StartupState.isRelaunchRequired) {
                    // loadOnboarding clears StartupState.isRelaunchRequired, so a second 112
                    // result goes to the else branch; posting null to proceedEvent sends control
                    // back through its observer.
                    viewModel.mainScope.launch { viewModel.loadOnboarding(); routerViewModel.proceedEvent.postValue(null) }
                } else {
                    // Observers of appStatus receive the action (or null), delivered later on the main thread.
                    routerViewModel.appStatus.postValue(consent)
                }
            }
        }
        // Reached for every result, including non-OK results, so the base class still performs its
        // own result dispatch.
        super.onActivityResult(requestCode, resultCode, data)
    }

    object SplashLauncher {
        fun launch(context: FragmentActivity) {
            val intent = Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TASK only works together with NEW_TASK; together they empty the current
                // task, leaving the splash as its only activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Assigning this replaces the intent's flags with none.
         */
        const val NO_FLAGS = 0
    }
}
