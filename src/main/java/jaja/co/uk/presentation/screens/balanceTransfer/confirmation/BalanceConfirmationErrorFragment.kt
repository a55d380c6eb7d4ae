/*
 * Shows the balance transfer error screen, binding its layout through a binder object and routing
 * both the button and the back press to the balance transfer screen.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.confirmation

import android.view.View

import app.balancetransfer.confirmation.NavigateBackToBalanceTransferAction

import jaja.co.uk.presentation.common.viewBinding

import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ConfirmationErrorFragmentBinding

import app.document.ui.BaseFragment

class BalanceConfirmationErrorFragment : BaseFragment() {
    override fun getLayoutResId() = R.layout.confirmation_error_fragment
    private val binding: ConfirmationErrorFragmentBinding by viewBinding(ConfirmationErrorViewBinder)

    override fun onViewReady() {
        binding.btnBackToBalanceConfirmationFragment.setOnPrimaryClick(NavigateBackToBalanceTransferAction(this))
    }

    /**
     * Navigates to the balance transfer destination itself and always returns false.
     */
    override fun shouldAllowBack(): Boolean {
        navigateTo(R.id.actionBackToBalanceTransfer)
        return false
    }

    /**
     * Stateless function object handed to viewBinding to create the binding from the fragment's
     * view.
     */
    private object ConfirmationErrorViewBinder : (View) -> ConfirmationErrorFragmentBinding {
        override fun invoke(view: View)= ConfirmationErrorFragmentBinding.bind(view)
    }
}
