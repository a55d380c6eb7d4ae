/*
 * Runs the log-in chat. ChatFragment shows the LoginViewModel's steps. When a step needs a screen,
 * showActionView launches it, and its result is passed back through onActionCompleted, or through
 * processPreviousStep to step back. After log-in, a fragment-scoped
 * AskToEnablePendingFeaturesViewModel picks which prompt comes next (notifications, then
 * biometrics), and its NONE answer opens MainActivity. A loading flow from the log-in model blocks
 * back and greys the logout icon. The exit paths set activity results: 124 on cancel, 123 with the
 * error message on error, and 125 on the way to on-boarding while at login.
 */
package jaja.co.uk.presentation.screens.login.extended

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthRequestParams
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import jaja.asda.co.uk.R
import app.menu.BottomSheetActivity
import app.menu.MenuItemModel
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.login.dorveBex.DorveBexActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.onBoarding.createPasscode.CreatePasscodeActivity
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordActivity
import jaja.co.uk.presentation.screens.splash.enableBiometrics.EnableBiometricsActivity
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsActivity
import jaja.co.uk.util.logging.Logger
import app.login.AskToEnablePendingFeaturesViewModel
import login.LoginDestination
import app.login.LoginFeature
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.CardDetails
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction

class LoginFragment : ChatFragment() {
    /**
     * This is shared with ExtendedLoginChatActivity, so its onCreate re-post of chatState reaches
     * this fragment's observers.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Its stateLiveData answer, observed in onPostViewCreated, picks the next screen after log-in.
     */
    private val chatViewModel: AskToEnablePendingFeaturesViewModel by viewModel()

    /**
     * Launchers are made as property initializers because they must be registered before the
     * fragment starts. A null result is ignored, and no step is completed.
     */
    private val createPasscodeLauncher = registerForActivityResult(
        CreatePasscodeActivity.PasscodeResultContract()
    ) { success ->
        if (success != null) {
            viewModel.onActionCompleted(ChatAction.CreatePasscode(), ChatActionSource(value = success))
        }
    }
    /**
     * Unlike the passcode launcher, a null password moves the chat back one step.
     */
    private val createPasswordLauncher = registerForActivityResult(
        CreatePasswordActivity.PasswordResultContract()
    ) { password ->
        if (password == null) {
            viewModel.processPreviousStep()
        } else {
            viewModel.onActionCompleted(ChatAction.CreatePassword(),
                source = ChatActionSource(value = password))
        }
    }

    /**
     * The prompt's result is ignored. Asking again makes stateLiveData emit, and the observer
     * below turns that into the next launch.
     */
    private val notificationsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        chatViewModel.checkPendingFeaturesAvailability()
    }

    private val biometricsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        chatViewModel.checkPendingFeaturesAvailability()
    }

    /**
     * The result is passed on as it is, even when null.
     */
    private val passcodeLoginLauncher = registerForActivityResult(PasscodeLoginActivity.AuthorizationResultContract()) {
        viewModel.onActionCompleted(ChatAction.PasscodeLogin(), ChatActionSource(value = it))
    }

    private val initialPasscodeLauncher =
        registerForActivityResult(PasscodeLoginActivity.InitialLoginContract()) { result -> val token = result.keycloakToken
            // As PasscodeResultCallback reads the codes: 222 (reset cancelled) cancels the log-in,
            // 220 (locked after five wrong passcodes) is the processor's null answer.
            if (result.resultCode == 222) {
                cancelLogin()
            } else if (result.resultCode == 220) {
                viewModel.onActionCompleted(ChatAction.InitialPasscodeLogin(), ChatActionSource(value = null, isFinal = true))
            } else if (token == null) {
                viewModel.processPreviousStep()
            } else {
                viewModel.onActionCompleted(ChatAction.InitialPasscodeLogin(), ChatActionSource(value = token,
                    isFinal = true))
            }
        }

    /**
     * Mirrors viewModel.loading. It is read by shouldAllowBack and getTopBarState.
     */
    private var loading = false

    override fun onPostViewCreated() {
        super.onPostViewCreated()

        // launchWhenStarted pauses collection while the view is below STARTED. Each value
        // refreshes the toolbar, so the logout tint follows loading.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading
                .collect {
                    loading = it
                    (activity as? BottomSheetActivity)?.updateToolbarControls()
                }
        }

        // NOTIFICATIONS and BIOMETRICS launch their prompt, whose return asks again. NONE opens
        // MainActivity in EXTENDED_LOGIN mode. Any other value does nothing.
        chatViewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                LoginFeature.NOTIFICATIONS -> notificationsLauncher.launch(
                    Intent(requireContext(), EnableNotificationsActivity::class.java)
                )
                LoginFeature.BIOMETRICS -> biometricsLauncher.launch(
                    Intent(requireContext(), EnableBiometricsActivity::class.java)
                )
                LoginFeature.NONE -> {
                    MainActivity.start(requireContext(), MainActivity.LaunchMode.EXTENDED_LOGIN, null)
                }
                else -> {}
            }
        }
    }

    override fun onAttachReady() {
        (requireActivity() as BottomSheetActivity).updateToolbarControls()
    }

    override fun getViewModel(): CommonChatViewModel {
        return viewModel
    }

    /**
     * Only LoginDestination values are handled, and any other destination is ignored.
     */
    override fun goBack(destination: Any?) {
        if (destination is LoginDestination) {
            when (destination) {
                // HOME does not open the main screen directly. It goes through the pending-feature
                // prompts first.
                LoginDestination.HOME -> chatViewModel.checkPendingFeaturesAvailability()
                LoginDestination.PENDING_AGREEMENT -> {
                    val activity = requireActivity()
                    val intent = Intent(activity, DorveBexActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing replaces the log-in with DorveBexActivity, so back does not return
                    // here.
                    activity.finish()
                }
                LoginDestination.ON_BOARDING -> {
                    val activity = (activity as ExtendedLoginChatActivity)
                    // 125 is set only while the model is at login. Otherwise the activity ends
                    // with any result set earlier, or RESULT_CANCELED by default.
                    if (viewModel.isAtLogin) {
                        activity.setResult(125)
                    }
                    activity.finish()
                }
                LoginDestination.CANCEL -> {
                    requireActivity().finish()
                }
                else -> {}
            }
        }
    }

    /**
     * This sets the same result as exitToError. With any other host activity, nothing happens.
     */
    override fun showError(error: String) {
        val activity = requireActivity()
        if (activity is ExtendedLoginChatActivity) {
            activity.setResult(123, Intent().apply {
                putExtra("error_message", error)
            })
            activity.finish()
        }
    }

    override fun showActionView(action: ChatAction, payload: Any?) {
        // Each handled action opens a screen whose answer returns through a launcher or through
        // onActivityResult. Unhandled actions fall to ChatFragment.
        when (action) {
            is ChatAction.EnterCardDetails -> startActivityForResult(
                Intent(requireContext(),
                    EnterCardDetailsActivity::class.java),
                151
            )
            is ChatAction.CreatePasscode -> createPasscodeLauncher.launch(Unit)
            is ChatAction.CreatePassword -> createPasswordLauncher.launch(Unit)
            is ChatAction.PasscodeLogin -> (payload as Pair<String, AuthRequestParams>?)?.let {
                passcodeLoginLauncher.launch(it)
            }
            is ChatAction.InitialPasscodeLogin -> {
                Logger.debug("login chat action InitialPasscodeLogin payload is null?= ${payload == null}")
                // A null or non-Pair payload falls to the run block. That block completes the step
                // with an empty SendText marked final, instead of opening the passcode screen.
                payload
                    ?.let { it as? Pair<String, AuthRequestParams> }
                    ?.let {
                        PasscodeLoginActivity.InitialLoginContractParameters(
                            it.first,
                            it.second
                        )
                    }?.let {
                        initialPasscodeLauncher.launch(it)
                    } ?: run {
                    Logger.debug("login chat action InitialPasscodeLogin fallback")
                    viewModel.onActionCompleted(ChatAction.SendText(""), ChatActionSource(value = null, isFinal = true))
                }
            }
            is ChatAction.Cancel -> {
                cancelLogin()
            }
            is ChatAction.EmptyAction -> {
                HelpActivity.Launcher.start(requireContext(),
                    HelpPreferences(false, true))
            }
            else -> {
                super.showActionView(action, payload)
            }
        }
    }

    /**
     * Back is blocked while loading is true.
     */
    override fun shouldAllowBack(): Boolean {
        return !loading
    }

    override fun getTopBarState(): MenuItemModel {
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_logout)!!
        // For example, with loading true the icon takes textDisabled01, but its callback still
        // calls cancelLogin.
        val color = if (!loading) ContextCompat.getColor(requireContext(), R.color.ui01) else ContextCompat.getColor(requireContext(), R.color.textDisabled01)
        DrawableCompat.setTint(icon, color)
        return LogoutToolbarAction(
            requireContext(),
            icon,
        ) {
            cancelLogin()
        }
    }

    override fun getBottomBarState(): MenuItemModel {
        return HelpToolbarAction(requireContext()) {
            viewModel.onLiveAgentClick()
        }
    }

    /**
     * Assumes the host is ExtendedLoginChatActivity. It ends the log-in with result 124.
     */
    private fun cancelLogin() {
        val activity = (activity as ExtendedLoginChatActivity)
        activity.setResult(124)
        activity.finish()
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request 151 is handled, which is the card-details screen started in showActionView.
        when (requestCode) {
            151 -> {
                val result = intent?.getParcelableExtra<CardDetails>("param_card_details_description")
                // With no intent or no card-details extra, the chat steps back rather than
                // completing.
                if (result == null) {
                    viewModel.processPreviousStep()
                } else {
                    viewModel.onActionCompleted(ChatAction.EnterCardDetails(), ChatActionSource(value = result, isFinal = true))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first item of chatState's pair is the current action.
        val topAction = viewModel.chatState.value?.first
        if (topAction is ChatAction.EmptyAction) {
            viewModel.processPreviousStep()
        }
    }
}
