/*
 * Shows the balance transfer success screen, and its only behaviour is to attach a
 * BalanceTransferSuccessCloseAction, built with this fragment, to the primary click of the general
 * action button.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.success

import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentBalanceTransferSuccessBinding
import app.transfer.success.BalanceTransferSuccessCloseAction

internal class BalanceTransferSuccessFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_balance_transfer_success
    private val binding by viewBinding(FragmentBalanceTransferSuccessBinding::bind)

    override fun onViewReady() {
        // The action gets this fragment as its host, so whatever it does on click acts on this
        // screen.
        binding.btnGeneralAction.setOnPrimaryClick(BalanceTransferSuccessCloseAction(this))
    }
}
