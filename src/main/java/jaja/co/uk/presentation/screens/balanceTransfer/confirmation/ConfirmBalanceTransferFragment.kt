/*
 * Confirms a balance transfer: the summary text comes from the activity-scoped transfer state, the
 * primary button submits through SubmitBalanceTransferAction and the secondary one navigates back.
 * Submission outcomes arrive as events from the fragment-scoped view model and drive the button
 * state and navigation. The primary loading flag set by those events also decides whether the back
 * press navigates, so back does nothing while a submission is loading.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.confirmation

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import app.balancetransfer.confirmation.NavigateBackToFragmentAction
import app.balancetransfer.confirmation.SubmitBalanceTransferAction
import app.balancetransfer.confirmation.SubmitBalanceTransferViewModel

import jaja.co.uk.presentation.common.viewBinding

import jaja.asda.co.uk.R
import app.databinding.FragmentConfirmBalanceTransferBinding
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel

import kotlinx.coroutines.launch

import app.money.AmountFormatter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import result.Result

import app.document.ui.BaseFragment

class ConfirmBalanceTransferFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_confirm_balance_transfer

    /**
     * Scoped to the activity, so it holds the transfer values and offer chosen on earlier screens;
     * the submit view model below belongs to this fragment only.
     */
    val transferViewModel: BalanceTransferViewModel by activityViewModel()
    val confirmViewModel: SubmitBalanceTransferViewModel by viewModel()
    private val formatter: AmountFormatter by inject()

    private val binding: FragmentConfirmBalanceTransferBinding by viewBinding(
        ConfirmBalanceTransferViewBinder
    )

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(SubmitBalanceTransferAction(this))
        binding.btnGeneralAction.setOnSecondaryClick(NavigateBackToFragmentAction(this))
    }

    override fun onPostViewCreated() {
        // Sums every value's amountToTransfer before formatting, so values of 100 and 250 show as
        // one formatted 350 alongside the offer's APR and duration.
        transferViewModel.state.observe(viewLifecycleOwner) { input ->
            binding.tvBalanceTransferConfirmSummary.text = getString(R.string.balance_transfer_confirm_summary,
                formatter.format(input.values.sumOf { v -> v.amountToTransfer }),
                input.offer.aPR,
                input.offer.getDuration()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts when the view is started again, so
            // events are not handled while the view is stopped.
            confirmViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            // The secondary action stays disabled while the transfer is being submitted
                            with(binding.btnGeneralAction) {
                                primaryLoading = true
                                viewBinding.secondaryButton.isEnabled = false
                            }
                        }
                        is Result.Success<*> -> {
                            navigateTo(R.id.actionBalanceTransferSuccess)
                        }
                        is Result.Error -> {
                            // Undoes the loading state so the user can retry or go back.
                            with(binding.btnGeneralAction) {
                                primaryLoading = false
                                viewBinding.secondaryButton.isEnabled = true
                            }
                            // An error with a code goes to the dedicated error screen; one without
                            // a code stays here and shows a generic banner.
                            if (result.errorCode != null) {
                                navigateTo(R.id.actionBalanceTransferError)
                            } else {
                                showDefaultBanner("Something went wrong. Please try again later")
                            }
                        }
                    }
                }
        }
    }

    override fun shouldAllowBack(): Boolean {
        with(binding) {
            // Back navigates only when no submission is loading; either way the method returns
            // false.
            if (!btnGeneralAction.primaryLoading) {
                navigateTo(R.id.actionBackToFragmentBalanceTransfer)
            }
        }

        return false
    }

    private object ConfirmBalanceTransferViewBinder : (View) -> FragmentConfirmBalanceTransferBinding {
        override fun invoke(view: View): FragmentConfirmBalanceTransferBinding =
            FragmentConfirmBalanceTransferBinding.bind(
                view
            )
    }
}
