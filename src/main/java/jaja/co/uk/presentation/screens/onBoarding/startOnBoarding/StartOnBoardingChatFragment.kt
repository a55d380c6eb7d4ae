/*
 * Runs the chat-driven start of onboarding, backed by a StartOnBoardingChatViewModel that Koin
 * builds with the card option taken from the fragment arguments. Native chat actions either open
 * the help screen or start one of three activity-result launchers (passcode login, passcode
 * creation, password creation), whose callbacks get this fragment; all other actions go to the
 * base ChatFragment. When the chat ends, goBack turns the outcome into navigation to the next
 * onboarding step, the extended login screen or customer migration. Back presses and the abort
 * dialog both go through confirmAbort.
 */
package jaja.co.uk.presentation.screens.onBoarding.startOnBoarding

import app.chat.ChatAction
import app.card3.CardActivityResultCallback
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import app.auth2.AuthRequestParams
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.discover.customerMigration.CustomerMigrationActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.onBoarding.ActionOnBoarding
import jaja.co.uk.presentation.screens.onBoarding.createPasscode.CreatePasscodeActivity
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordActivity
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import onboarding2.OnBoardingChatOutcome
import startonboarding.CreatePasswordResultCallback
import startonboarding.PasscodeLoginResultCallback
import startonboarding.StartOnBoardingChatViewModel
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction

class StartOnBoardingChatFragment : ChatFragment() {

    /**
     * Read lazily on first use. requireArguments throws if the fragment has no arguments, and a
     * bundle without the cardOption key gives DEFAULT.
     */
    private val cardOption by lazy { StartOnBoardingChatFragmentArgs.fromBundle(requireArguments()).cardOption }
    val viewModel: StartOnBoardingChatViewModel by viewModel<StartOnBoardingChatViewModel>(parameters = { parametersOf(cardOption) })

    override fun onAttachReady() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    /**
     * Back is never passed through here; confirmAbort finishes the activity itself, either at once
     * or after the user confirms.
     */
    override fun shouldAllowBack(): Boolean {
        confirmAbort()
        return false
    }

    override fun getTopBarState(): MenuItemModel {
        // The logout control resets the chat in the view model and does not close the screen.
        return LogoutToolbarAction(requireContext()) { viewModel.resetChat() }
    }

    override fun getBottomBarState(): MenuItemModel? {
        return HelpToolbarAction(requireContext()) {
            // Opens the FAQ.
            findNavController().navigate(StartOnBoardingChatFragmentDirections.ActionFaq(true))
        }
    }

    override fun showActionView(nativeAction: ChatAction, payload: Any?) {
        when (nativeAction) {
            is ChatAction.EmptyAction -> {
                HelpActivity.start(
                    requireContext(),
                    HelpPreferences(false, true)
                )
            }
            is ChatAction.CreatePasscode -> {
                createPasscodeLauncher.launch(Unit)
            }
            is ChatAction.CreatePassword -> {
                createPasswordLauncher.launch(Unit)
            }
            is ChatAction.PasscodeLogin -> {
                (payload as Pair<String, AuthRequestParams>?)?.let {
                    passcodeLoginLauncher.launch(it)
                }
            }
            else -> {
                super.showActionView(nativeAction, payload)
            }
        }
    }

    override fun getViewModel(): CommonChatViewModel {
        return viewModel
    }

    /**
     * A null payload, or one that is not an OnBoardingChatOutcome, falls into the empty branch and
     * does nothing.
     */
    override fun goBack(payload: Any?) {
        val outcome = payload as? OnBoardingChatOutcome
        when (outcome) {
            is OnBoardingChatOutcome.ProceedToZoral -> {
                // Destructuring is positional, so the names only line up if the outcome's
                // components come in the order cardOption, token, startFromScratch.
                val (cardOption, token, startFromScratch) = outcome
                val action = ActionOnBoarding(
                    cardOption = cardOption,
                    token = token,
                    startFromScratch = startFromScratch
                )
                navigateTo(action.actionId, action.arguments)
            }
            is OnBoardingChatOutcome.RegisteredOutcome -> {
                ExtendedLoginChatActivity.start(this)
                activity?.finish()
            }
            is OnBoardingChatOutcome.MigratedOutcome -> {
                startActivity(Intent(requireContext(), CustomerMigrationActivity::class.java))
                // The caller receives RESULT_OK carrying OnBoardingFailed under "result".
                // setResult has to come before finish, or the caller never sees it.
                Intent().run {
                    putExtra("result", StartOnBoardingActivity.OnBoardingResult.OnBoardingFailed)
                    requireActivity().setResult(Activity.RESULT_OK, this)
                }
                requireActivity().finish()
            }
            else -> {}
        }
    }

    /**
     * Every error closes the activity, and the message is dropped.
     */
    override fun showError(error: String) {
        activity?.finish()
    }

    /**
     * Step 0 always leaves at once. Step 2 leaves at once unless the second value of
     * cardOptionState is false; a null state counts as settled. On any other step, for example
     * step 1 with a null result, the dialog appears, and its text depends on whether the user is
     * already registered.
     */
    fun confirmAbort() {
        val state = viewModel.onBoardingState
        val progressSaved = state.registered
        val currentStep = viewModel.queue.currentStepIndex()
        val result = viewModel.onBoardingResult.value
        // Leaving without confirmation on the first step, once the card option is settled, or when the account is already handled
        val allowLogout = when (currentStep?.stepIndex) {
            0 -> true
            2 -> viewModel.cardOptionState.value?.second != false
            else -> {
                result == "already_registered" ||
                        result == "lead_in_progress" ||
                        result == "migrated_account"
            }
        }
        if (!allowLogout) {
            getDialogsManager().showConfirmDialog(
                title = getString(R.string.start_on_boarding_dialog_abort_title),
                message = if (progressSaved) {
                    getString(R.string.start_on_boarding_dialog_abort_message_progress_saved)
                } else {
                    getString(R.string.start_on_boarding_dialog_abort_message_progress_lost)
                },
                okBtnText = getString(R.string.general_yes),
                cancelText = getString(R.string.general_no),
                okClick = { activity?.finish() },
                cancelClick = null,
            )
        } else {
            activity?.finish()
        }
    }

    /**
     * The launchers are property initializers, so they are registered while the fragment is being
     * constructed. Android requires this to happen before the fragment is created.
     */
    private val passcodeLoginLauncher: ActivityResultLauncher<Pair<String, AuthRequestParams>> =
        registerForActivityResult(
            PasscodeLoginActivity.AuthorizationResultContract(),
            PasscodeLoginResultCallback(this)
        )

    private val createPasscodeLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(
            CreatePasscodeActivity.PasscodeResultContract(),
            CardActivityResultCallback(this, 1)
        )

    private val createPasswordLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(
            CreatePasswordActivity.PasswordResultContract(),
            CreatePasswordResultCallback(this)
        )

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Runs on every resume, including each return from an activity started by the launchers.
     */
    override fun onResume() {
        super.onResume()
        retryIfNeeded()
    }

}
