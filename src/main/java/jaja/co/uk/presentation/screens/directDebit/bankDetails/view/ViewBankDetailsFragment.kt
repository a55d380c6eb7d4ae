/*
 * Shows the account holder, sort code and account number from the Koin-provided LoginViewModel's
 * state, and refreshes that data each time the fragment starts. It also wires three actions:
 * update, cancel behind a confirm dialog, and contact support. Observers are registered in
 * onPostViewCreated against the view lifecycle. When the view model emits an event, the fragment
 * pops its own navigation graph and navigates to that graph again, which restarts the flow from
 * its start screen.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.account.model.DirectDebit
import app.document.ui.BaseFragment
import bankdetails.callbacks.ViewModelLaunchAction as CancelDirectDebitConfirmation
import bankdetails.callbacks.UpdateDirectDebitClick
import jaja.co.uk.presentation.common.viewBinding
import directdebit.LoginViewModel
import directdebit.RefreshDirectDebitInfoAction
import jaja.asda.co.uk.R
import app.databinding.FragmentBankDetailsBinding
import kotlinx.coroutines.launch
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewBankDetailsFragment :
    BaseFragment(), View.OnClickListener {
    /**
     * The binding comes from the project's viewBinding delegate with
     * FragmentBankDetailsBinding::bind, so it relies on the fragment's view being present.
     */
    private val binding by viewBinding(FragmentBankDetailsBinding::bind)
    /**
     * The view model's events, state and mainScope drive everything this screen does.
     */
    val viewModel: LoginViewModel by viewModel()

    override fun onViewReady() {
        // The update button uses UpdateDirectDebitClick with this fragment, while the two text
        // links are handled in onClick below.
        binding.btnGeneralAction.setOnPrimaryClick(UpdateDirectDebitClick(this))
        binding.tvCancelDirectDebit.setOnClickListener(this)
        binding.tvContactCustomerSupport.setOnClickListener(this)
    }

    override fun onPostViewCreated() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) {
            // Clears the activity back stack up to this graph, then reopens it.
            val graphId = findNavController().graph.id
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack(graphId, true)
            // Passing popUpTo for the graph with inclusive true removes the old graph entries
            // before the same graph is opened again. This avoids stacking a second copy; the third
            // argument also saves their state.
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setRestoreState(false)
                .setPopUpTo(findNavController().graph.id, true, true)
                .setEnterAnim(R.anim.slide_in_left)
                .setExitAnim(R.anim.slide_out_right)
                .setPopEnterAnim(R.anim.slide_in_right)
                .setPopExitAnim(R.anim.slide_out_left)
                .build()
            navigateTo(findNavController().graph.id, Bundle(), navOptions)
        }

        // A null state leaves the text fields as they were.
        viewModel.state.observe(viewLifecycleOwner) { bankDetailsModel: DirectDebit.BankDetails? ->
            if (bankDetailsModel != null) {
                with(binding) {
                    tvStatus.text = bankDetailsModel.accountHolder
                    // Formats a six-character sort code as xx-xx-xx.
                    val code = bankDetailsModel.sortCode
                    // Any other length is shown as received, so the three chunks indexed below
                    // always exist.
                    if (code.length != 6) {
                        tvSortCode.text = code
                    } else {
                        // For example, 123456 splits into 12, 34 and 56 and is shown as 12-34-56.
                        val parts = code.chunked(2)
                        tvSortCode.text = "${parts[0]}-${parts[1]}-${parts[2]}"
                    }
                    tvAccountNumber.text = bankDetailsModel.accountNumber
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Any view other than the two links falls through and does nothing.
        runDebounced {
            val id = view?.id
            if (id == R.id.tvCancelDirectDebit) {
                // Cancelling needs confirmation: only the OK button runs
                // CancelDirectDebitConfirmation with this fragment, and the go-back button has no
                // handler.
                getDialogsManager().showConfirmDialog(
                    title = getString(R.string.bank_info_cancel_dialog_title),
                    message = getString(R.string.bank_info_cancel_dialog_message),
                    okBtnText = getString(R.string.bank_info_cancel_dialog_confirm),
                    cancelText = getString(R.string.bank_info_cancel_dialog_go_back),
                    okClick = CancelDirectDebitConfirmation(this),
                    cancelClick = null
                )
            } else if (id == R.id.tvContactCustomerSupport) {
                navigateTo(R.id.helpAction)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // RefreshDirectDebitInfoAction runs on the view model's mainScope on every start,
        // including returns from other screens.
        viewModel.mainScope.launch { RefreshDirectDebitInfoAction(viewModel)() }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bank_details
}
