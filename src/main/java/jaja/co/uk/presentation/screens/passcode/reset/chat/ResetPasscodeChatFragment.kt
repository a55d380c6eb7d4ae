/*
 * Drives the forgot-passcode chat. The view model asks for actions, and this fragment opens the
 * card-entry or final-step screen for them and feeds their results back through onActionCompleted.
 * goBack reads the answer processor's pending outcome and closes the host activity with a result.
 * The fragment therefore only works inside ResetPasscodeActivity, which it casts to.
 */
package jaja.co.uk.presentation.screens.passcode.reset.chat

import android.app.Activity
import android.content.Intent
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import app.payment.CardDetails
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsActivity
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import jaja.co.uk.presentation.screens.passcode.reset.complete.ResetPasscodeFinalStepActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import outcome.PasscodeOutcome
import passcode.PasscodeError
import passcode.reset.chat.ResetPasscodeAnswerProcessor
import passcode.reset.chat.ResetPasscodeChatFragmentArgs
import passcode.reset.chat.ResetPasscodeChatViewModel
import reset.ResetPasscodeResult

/**
 * The forgot-passcode chat in ResetPasscodeActivity: the card details and the new passcode are
 * entered on their own screens (request codes 151 and 152); its end goes back to the log-in.
 */
class ResetPasscodeChatFragment : ChatFragment() {

    /**
     * Lazy, so the argument is read on first use; requireArguments throws when the fragment has no
     * arguments, and a missing key gives a null phone number.
     */
    private val args by lazy { ResetPasscodeChatFragmentArgs(requireArguments().getString("phoneNumber")) }

    /**
     * The phone number is handed to the Koin-built view model as its construction parameter.
     */
    private val viewModel by viewModel<ResetPasscodeChatViewModel> { parametersOf(args.phoneNumber) }

    override fun getViewModel(): CommonChatViewModel = viewModel

    /**
     * For CreatePasscode the payload must be a Pair of two strings, token then phone; any other
     * shape throws ClassCastException.
     */
    override fun showActionView(action: ChatAction, payload: Any?) {
        when (action) {
            is ChatAction.EnterCardDetails ->
                startActivityForResult(Intent(requireContext(), EnterCardDetailsActivity::class.java), 151)
            is ChatAction.CreatePasscode -> (payload as Pair<*, *>).let { (token, phone) ->
                startActivityForResult(
                    Intent(requireContext(), ResetPasscodeFinalStepActivity::class.java)
                        .putExtra("token", token as String)
                        .putExtra("phone", phone as String),
                    152
                )
            }
            is ChatAction.EmptyAction -> navigateTo(R.id.helpAction)
            else -> super.showActionView(action, payload)
        }
    }

    /** The chat's end: a new passcode set (Continue) logs in again, anything else is a cancel. */
    override fun goBack(payload: Any?) {
        // Only a Continue outcome maps to Success, carrying its phone number; a null or any other
        // outcome gives Cancelled.
        val outcome = (viewModel.createProcessor() as ResetPasscodeAnswerProcessor).pendingOutcome
        (requireActivity() as ResetPasscodeActivity).finishWith(
            if (outcome is PasscodeOutcome.Continue) ResetPasscodeResult.Success(outcome.phoneNumber)
            else ResetPasscodeResult.Cancelled
        )
    }

    /**
     * Silences the warnings for the deprecated activity-result and getParcelableExtra calls below.
     */
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        when (requestCode) {
            151 -> {
                // No data, for example when card entry was backed out of, yields null here.
                val cardDetails = intentData?.getParcelableExtra<CardDetails>("param_card_details_description")
                // Without card details the chat steps back instead of completing the card action.
                if (cardDetails == null) viewModel.processPreviousStep()
                else viewModel.onActionCompleted(ChatAction.EnterCardDetails(), ChatActionSource(cardDetails))
            }
            // Passcode creation always completes: the source is Unit on RESULT_OK, otherwise
            // PasscodeError.RESET_FAILED.
            152 -> viewModel.onActionCompleted(
                ChatAction.CreatePasscode(),
                ChatActionSource(if (resultCode == Activity.RESULT_OK) Unit else PasscodeError.RESET_FAILED)
            )
            else -> super.onActivityResult(requestCode, resultCode, intentData)
        }
    }
}
