/*
 * Runs the direct debit setup conversation as a chat screen that hands two of its steps to
 * separate activities and feeds their results back into the chat. Loading the customer starts the
 * scripted steps. A bank details or amount option action opens an activity for result, and the
 * returned value is recorded before the step advances. If no value comes back, the chat returns to
 * the previous step. The back button and the toolbar close action both choose what to do by the
 * view model's current step name.
 */
package jaja.co.uk.presentation.screens.directDebit.chat.setup

import app.account.model.DirectDebit
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.payments2.CardTabPaymentsSetupDdEvent
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.menu.BottomSheetActivity
import app.menu.MenuItemModel
import app.chat2.ChatFragment
import solladex.SetupDirectDebitChatViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import jaja.co.uk.presentation.screens.directDebit.bankDetails.setup.SetupDirectDebitBankDetailsActivity
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.ChatSnackbarParams
import app.toolbar.CloseToolbarAction

class SetupDirectDebitChatFragment : ChatFragment() {

    companion object {
        /**
         * Request codes let onActivityResult tell which launched activity is returning.
         */
        private const val REQUEST_CODE_SETUP_DD = 101
        private const val REQUEST_CODE_AMOUNT_OPTION = 132
    }

    /**
     * The JVM getter is renamed because a property called viewModel would compile to
     * getViewModel(), clashing with the override further down.
     */
    @get:JvmName("setupViewModel") val viewModel: SetupDirectDebitChatViewModel by viewModel()

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Steps start only once a non-null customer arrives, and any later non-null emission calls
        // startSteps again; a null first name is passed as an empty string.
        viewModel.customer.observe(viewLifecycleOwner) { customer ->
            customer?.let {
                viewModel.startSteps(
                    viewModel.steps,
                    it.firstName.orEmpty()
                )
            }
        }
    }

    /**
     * Returns whether default back handling may proceed. While processing it is always allowed. On
     * the two named steps the fragment handles navigation itself and returns false; for example,
     * on "setup_direct_debit" it shows the discard dialog without closing it.
     */
    override fun shouldAllowBack() =
        when {
            viewModel.state.isProcessing -> {
                true
            }

            viewModel.currentStep == "setup_amount" -> {
                goBack(null)
                false
            }

            viewModel.currentStep == "setup_direct_debit" -> {
                showDiscardDialog(false)
                false
            }

            else -> {
                if (viewModel.currentStep == "setup_amount") {
                    showSnackbar(
                        getString(R.string.received_repayments_snackbar),
                        ChatSnackbarParams.MessagePosition.Default
                    )
                }
                true
            }
        }

    override fun getBottomBarState(): MenuItemModel {

        // On "setup_direct_debit" the close button goes back; on every other step it asks before
        // discarding and finishes the activity.
        val event = if (viewModel.currentStep == "setup_direct_debit") {
            Runnable { goBack(null) }
        } else {
            Runnable { showDiscardDialog(true) }
        }


        return CloseToolbarAction(
            requireContext(),
            action = event
        )
    }

    override fun initViews() {
        super.initViews()
        // Fetching the customer is what triggers the observer above to start the chat steps.
        viewModel.fetchCustomer()
        viewModel.send(CardTabPaymentsSetupDdEvent())
    }

    override fun showActionView(action: ChatAction, payload: Any?) {
        // Only the bank details and amount option actions open activities here, each with its own
        // request code; every other action uses the base behaviour.
        when (action) {
            is ChatAction.BankDetailsEvent -> {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SetupDirectDebitBankDetailsActivity::class.java
                    ), REQUEST_CODE_SETUP_DD
                )
            }

            is ChatAction.AmountOptionEvent -> {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SetupDirectDebitAmountOptionActivity::class.java
                    ), REQUEST_CODE_AMOUNT_OPTION
                )
            }

            else -> super.showActionView(action, payload)
        }
    }

    override fun getViewModel() = viewModel

    override fun goBack(payload: Any?) {
        // The snackbar is skipped while the view model is processing.
        if (!viewModel.state.isProcessing) {
            showSnackbar(
                getString(R.string.received_repayments_snackbar),
                ChatSnackbarParams.MessagePosition.Default
            )
        }

        // When this fragment is the current destination, the flow is left by opening
        // RepaymentActivity and finishing the host. Otherwise the current destination is popped
        // inclusively and navigated to again with slide animations.
        if (findNavController().currentDestination!!.id == R.id.setupDirectDebitChatFragment) {
            val context = requireContext()
            context.startActivity(RepaymentActivity.IntentFactory.createIntent(context, null))
            requireActivity().finish()
        } else {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    findNavController().currentDestination!!.id,
                    true,
                    true
                )
                .setEnterAnim(R.anim.slide_in_left)
                .setExitAnim(R.anim.slide_out_right)
                .setPopEnterAnim(R.anim.slide_in_right)
                .setPopExitAnim(R.anim.slide_out_left)
                .build()

            navigate(
                findNavController().currentDestination!!.id,
                Bundle(),
                navOptions
            )
        }
    }


    /**
     * The closeActivity flag decides whether the dialog's cancel callback finishes the host
     * activity or calls canNavigateUp.
     */
    private fun showDiscardDialog(closeActivity: Boolean) {
        getDialogsManager().showConfirmDialog(
            getString(R.string.direct_debit_repayment_dialog_title),
            getString(R.string.direct_debit_repayment_dialog_text),
            getString(R.string.setup_direct_debit_cancel),
            getString(R.string.direct_debit_repayment_discard),
            null,
            cancelClick = {
                if (closeActivity) {
                    activity?.finish()
                } else {
                    canNavigateUp()
                }
            }
        )
    }


    /**
     * Uses the deprecated activity result API, paired with startActivityForResult in
     * showActionView.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a BankDetails extra counts as completion, which leads to recording the action,
        // advancing the step and refreshing the toolbar. A missing or differently typed extra
        // sends the chat back one step.
        if (requestCode == REQUEST_CODE_SETUP_DD) {
            (data?.getSerializableExtra("param_bank_details") as? DirectDebit.BankDetails)
                ?.let {
                    viewModel.onActionCompleted(
                        ChatAction.BankDetailsEvent(),
                        ChatActionSource(
                            it,
                            true
                        )
                    )
                    viewModel.advanceStep()
                    (activity as BottomSheetActivity).updateToolbarControls()
                } ?: run { viewModel.processPreviousStep() }
        }
        // Handled in the same way as bank details, using an AmountOption extra.
        if (requestCode == REQUEST_CODE_AMOUNT_OPTION) {
            (data?.getSerializableExtra("param_amount_option") as? DirectDebit.AmountOption)
                ?.let {
                    viewModel.onActionCompleted(
                        ChatAction.AmountOptionEvent(""),
                        ChatActionSource(it, true)
                    )
                    viewModel.advanceStep()
                    (activity as BottomSheetActivity).updateToolbarControls()
                } ?: run { viewModel.processPreviousStep() }
        }
        // The base class also receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
