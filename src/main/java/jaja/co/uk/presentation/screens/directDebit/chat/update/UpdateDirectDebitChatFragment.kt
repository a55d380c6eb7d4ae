/*
 * Runs the chat that updates a direct debit, with toolbar behaviour chosen by the view model's
 * initialised flag. When the chat asks for bank details, a separate activity opens with request
 * code 102. Its result either steps the chat back or passes the details to the view model, sets
 * initialised and rebuilds the toolbar. Once initialised, back and close both lead to goBack,
 * which returns to the graph's start destination.
 */
package jaja.co.uk.presentation.screens.directDebit.chat.update

import app.account.model.DirectDebit
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.menu.BottomSheetActivity
import app.menu.MenuItemModel
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import app.chat.ChatAction
import app.chat.ChatActionSource as ChatActionResult
import app.directdebit.chat.UpdateDirectDebitViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.bankDetails.update.UpdateDirectDebitBankDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.ChatSnackbarParams
import app.toolbar.BackToolbarAction
import app.toolbar.CloseToolbarAction

class UpdateDirectDebitChatFragment : ChatFragment() {

    val chatViewModel: UpdateDirectDebitViewModel by viewModel()

    override fun shouldAllowBack(): Boolean {
        // The snackbar appears only after bank details were accepted; back is allowed either way.
        if (chatViewModel.initialised) {
            showSnackbar(getString(R.string.received_repayments_snackbar), style = ChatSnackbarParams.MessageStyle.INFO)
        }
        return true
    }

    override fun getTopBarState(): MenuItemModel {
        // The Runnable is picked when the toolbar state is built, so it only reflects a later
        // change to initialised once the toolbar is rebuilt.
        return BackToolbarAction(
            requireActivity(),
            action = if (!chatViewModel.initialised) Runnable { requireActivity().onBackPressed() } else Runnable { goBack(null) }
        )
    }

    /**
     * Before initialisation close finishes the whole activity; afterwards it goes through goBack
     * like the back action.
     */
    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(
            requireContext(),
            action = if (!chatViewModel.initialised) Runnable { requireActivity().finish() } else Runnable { goBack(null) }
        )
    }

    override fun showActionView(action: ChatAction, event: Any?) = when (action) {
        is ChatAction.BankDetailsEvent -> startActivityForResult(
            Intent(
                requireContext(),
                UpdateDirectDebitBankDetailsActivity::class.java
            ),
            102
        )
        else -> super.showActionView(action, event)
    }

    override fun getViewModel(): CommonChatViewModel {
        return chatViewModel
    }

    override fun goBack(event: Any?) {
        // The start destination is popped inclusively with its state saved, while
        // setRestoreState(false) keeps that saved state from being reused on arrival.
        val shouldSwipe = findNavController().graph.startDestinationId
        val navOptions = NavOptions.Builder()
            .setRestoreState(false)
            .setPopUpTo(shouldSwipe, true, true)
            .setEnterAnim(R.anim.slide_in_left)
            .setExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right)
            .setPopExitAnim(R.anim.slide_out_left)
            .build()
        val navArgs = Bundle()
        navigate(findNavController().graph.startDestinationId, navArgs, navOptions)

        // The snackbar shows only when the chat state does not mark the bank details as updated.
        if (!chatViewModel.chatState.isBankDetailsUpdated) {
            showSnackbar(getString(R.string.received_repayments_snackbar), style = ChatSnackbarParams.MessageStyle.INFO)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 102 is the request code used when opening the bank details screen
        if (requestCode == 102) {
            // A missing extra, a null Intent or a value of another type all give null here.
            val event = data?.getSerializableExtra("param_bank_details") as? DirectDebit.BankDetails

            if (event == null) {
                // With no details returned, the chat goes back one step instead of completing the
                // action.
                chatViewModel.processPreviousStep()
            } else {
                chatViewModel.onActionCompleted(ChatAction.BankDetailsEvent(), ChatActionResult(event, true))
                // This is set before updateToolbarControls so that the rebuilt back and close
                // actions route to goBack.
                chatViewModel.initialised = true
                (activity as BottomSheetActivity).updateToolbarControls()
            }
        }
        // Super still runs for every request code, including 102.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
