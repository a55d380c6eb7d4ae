/*
 * Runs the single-sign-on chat login on top of ChatFragment, with chat steps coming from an
 * SsoChatViewModel shared with the host activity. Chat actions for creating a passcode or logging
 * in with one open their own screens, and their results go back into the chat flow. When the chat
 * reaches HOME, pending features are checked. Notifications or biometrics open an enable screen,
 * and its result triggers another check, while NONE starts MainActivity. The view model's loading
 * flag sets isBusy, which blocks back and greys the logout icon, so the toolbar is redrawn after
 * each change.
 */
package jaja.co.uk.presentation.screens.login.sso.chat

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthRequestParams
import app.chat.ChatAction
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import launcher.IntentLauncher
import app.login.AskToEnablePendingFeaturesViewModel
import app.login.LoginFeature as Feature
import login.LoginDestination as LoginStep
import app.login.LoginViewModelBase
import app.menu.MenuItemModel
import app.sso.login.SsoChatViewModel
import app.sso.login.AuthResultCallback
import app.sso.login.checkPendingActions
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction
import jaja.asda.co.uk.R
import app.menu.BottomSheetActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity.Launcher as HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.onBoarding.createPasscode.CreatePasscodeActivity
import jaja.co.uk.presentation.screens.splash.enableBiometrics.EnableBiometricsActivity
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SSOChatLoginFragment : ChatFragment() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Mirrors loginViewModel.isLoading and is read by shouldAllowBack and getTopBarState, so those
     * only reflect it once updateToolbarControls has run.
     */
    private var isBusy = false

    // Shared with the hosting activity, parameterised with the activity's phone number
    internal val loginViewModel: SsoChatViewModel by viewModel(ownerProducer = { requireActivity() }) {
        // The host must be SSOChatLoginActivity, or this cast throws when the view model is first
        // created.
        parametersOf((requireActivity() as SSOChatLoginActivity).phoneNumber.value)
    }
    private val chatViewModel: AskToEnablePendingFeaturesViewModel by viewModel()
    internal val featureViewModel: LoginViewModelBase by viewModel()

    internal val callbacks = IntentLauncher()

    /**
     * A null result, as when the screen is left without a passcode, leaves the chat where it is.
     */
    private val createPasscodeLauncher =
        registerForActivityResult(CreatePasscodeActivity.PasscodeResultContract()) { loginWebView ->
            // A new passcode runs the current step again.
            loginWebView?.let { loginViewModel.processPreviousStep() }
        }

    private val notificationsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so the next check runs whether or not the user enabled
            // notifications; biometrics below works the same way.
            chatViewModel.checkPendingFeaturesAvailability()
        }

    private val biometricsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            chatViewModel.checkPendingFeaturesAvailability()
        }

    private val passcodeLoginLauncher =
        registerForActivityResult(PasscodeLoginActivity.AuthorizationResultContract()) {
            // The passcode authorization result is passed to AuthResultCallback with request code
            // 0.
            AuthResultCallback(this, 0).onActivityResult(it)
        }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Collection pauses while the view is below STARTED and ends with the view lifecycle, so
        // loading changes after the view is destroyed never touch the toolbar.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loginViewModel.isLoading.collect {
                isBusy = it
                (activity as? BottomSheetActivity)?.updateToolbarControls()
            }
        }
        chatViewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                Feature.NOTIFICATIONS -> {
                    notificationsLauncher.launch(
                        Intent(
                            requireContext(),
                            EnableNotificationsActivity::class.java
                        )
                    )
                }

                Feature.BIOMETRICS -> {
                    biometricsLauncher.launch(
                        Intent(
                            requireContext(),
                            EnableBiometricsActivity::class.java
                        )
                    )
                }

                Feature.NONE -> {
                    MainActivity.start(requireContext(), MainActivity.LaunchMode.SINGLE_SIGN_ON, null)
                }
            }
        }
    }

    override fun onAttachReady() {
        (requireActivity() as BottomSheetActivity).updateToolbarControls()
    }

    /**
     * Back is refused while a login request is in flight.
     */
    override fun shouldAllowBack() = !isBusy

    override fun getTopBarState(): MenuItemModel? {

        // Logout goes through goBack(CANCEL), which finishes the host activity.
        return LogoutToolbarAction(
            requireContext(), AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_logout
            )!!.apply {
                // For example, with isBusy true the icon takes textDisabled01, and once loading
                // ends and the toolbar is redrawn it returns to ui01.
                val color = when {
                    !isBusy -> ContextCompat.getColor(requireContext(), R.color.ui01)
                    else -> ContextCompat.getColor(requireContext(), R.color.textDisabled01)
                }
                DrawableCompat.setTint(this, color)

            }, action = { goBack(LoginStep.CANCEL) }
        )
    }

    override fun getBottomBarState(): MenuItemModel {
        return HelpToolbarAction(
            requireContext(),
            action = {
                HelpActivity.start(requireContext(), HelpPreferences(true))
            }
        )
    }


    override fun showActionView(action: ChatAction, data: Any?) {
        if (action is ChatAction.CreatePasscode) {
            createPasscodeLauncher.launch(Unit)
        } else if (action is ChatAction.LoginWithPasscode) {
            (data as Pair<String, AuthRequestParams>?)?.let {
                passcodeLoginLauncher.launch(it)
            }
        } else if (action is ChatAction.EmptyAction) {
            // The action event stays EmptyAction while help is open, so onResume replays the
            // previous step when the user comes back.
            HelpActivity.start(requireContext(), HelpPreferences(true))
        } else super.showActionView(action, data)
    }

    override fun getViewModel(): CommonChatViewModel = loginViewModel
    override fun goBack(data: Any?) {
        // The safe cast makes any data that is not a LoginStep, or any step not listed, do
        // nothing.
        when (data as? LoginStep) {
            LoginStep.HOME -> {
                // This runs only once the view is STARTED, while the feature check on the next
                // line starts at once; its result reaches the stateLiveData observer set up in
                // onPostViewCreated.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted { checkPendingActions() }
                chatViewModel.checkPendingFeaturesAvailability()
            }

            LoginStep.CANCEL -> requireActivity().finish()
            LoginStep.PENDING_AGREEMENT -> {
                val activity = requireActivity()
                DorveBexActivity.start(activity)
                // Finishing after the start takes the login screen off the back stack behind
                // DorveBexActivity.
                activity.finish()
            }

            else -> {}
        }
    }

    override fun showError(error: String) {
        // Only an ExtendedLoginChatActivity host shows the error; under any other host it is
        // dropped.
        when (val activity = requireActivity()) {
            is ExtendedLoginChatActivity -> activity.exitToError(error)
        }
    }

    override fun onResume() {
        super.onResume()
        if (loginViewModel.actionEvent.value?.first is ChatAction.EmptyAction) {
            loginViewModel.processPreviousStep()
        }
    }

}
