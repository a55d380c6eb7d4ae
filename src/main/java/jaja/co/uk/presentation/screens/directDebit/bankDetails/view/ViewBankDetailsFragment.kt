package jaja.co.uk.presentation.screens.directDebit.bankDetails.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.account.model.DirectDebit
import app.document.ui.BaseFragment
import bankdetails.callbacks.CancelDirectDebitConfirmation
import bankdetails.callbacks.UpdateDirectDebitClick
import com.google.gson.internal.c_2
import directdebit.LoginViewModel
import directdebit.RefreshDirectDebitInfoAction
import jaja.asda.co.uk.R
import app.databinding.FragmentBankDetailsBinding
import kotlinx.coroutines.launch
import l4.NavControllers
import l4.NavOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewBankDetailsFragment :
    BaseFragment(), View.OnClickListener {
    private val binding by c_2.I(this, FragmentBankDetailsBinding::bind)
    private val viewModel: LoginViewModel by viewModel()

    override fun onViewReady() {
        binding.btnGeneralAction.onPrimaryClick = UpdateDirectDebitClick(this)
        binding.tvCancelDirectDebit.setOnClickListener(this)
        binding.tvContactCustomerSupport.setOnClickListener(this)
    }

    override fun onPostViewCreated() {
        viewModel.events.observe(viewLifecycleOwner) {
            // Clears the activity back stack up to this graph, then reopens it.
            val graphId = findNavController().graph.id
            NavControllers.findNavController(requireActivity()).popBackStack(graphId, true)
            val navOptions = NavOptions(
                false,
                false,
                findNavController().graph.id,
                true,
                true,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            navigateTo(findNavController().graph.id, Bundle(), navOptions)
        }

        // A null state leaves whatever values are already shown unchanged.
        viewModel.state.observe(viewLifecycleOwner) { bankDetailsModel: DirectDebit.BankDetails? ->
            if (bankDetailsModel != null) {
                with(binding) {
                    tvStatus.text = bankDetailsModel.accountHolder
                    // Formats a six-character sort code as xx-xx-xx.
                    val code = bankDetailsModel.sortCode
                    // Any other length throws here, so the three chunks indexed below always
                    // exist.
                    if (code.length != 6) {
                        throw IllegalArgumentException()
                    }
                    // For example "123456" splits into "12", "34", "56" and is shown as 12-34-56.
                    val parts = code.chunked(2)
                    tvSortCode.text = "${parts[0]}-${parts[1]}-${parts[2]}"
                    tvAccountNumber.text = bankDetailsModel.accountNumber
                }
            }
        }
    }

    override fun onClick(view: View?) {
        runDebounced {
            val id = view?.id
            // Cancelling the direct debit runs only through the dialog's confirm action; choosing
            // go back runs nothing.
            if (id == R.id.tvCancelDirectDebit) {
                dialogsManager.showConfirmDialog(
                    title = getString(R.string.bank_info_cancel_dialog_title),
                    message = getString(R.string.bank_info_cancel_dialog_message),
                    confirm = getString(R.string.bank_info_cancel_dialog_confirm),
                    cancel = getString(R.string.bank_info_cancel_dialog_go_back),
                    onConfirmed = CancelDirectDebitConfirmation(this),
                    onCancelled = null
                )
            } else if (id == R.id.tvContactCustomerSupport) {
                navigateTo(R.id.helpAction)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so returning from the update flow reloads the
        // current bank details.
        viewModel.coroutineScope.launch(block = RefreshDirectDebitInfoAction(viewModel, null))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bank_details
}
