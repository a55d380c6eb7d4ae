/*
 * Invokable action that sends the confirm balance transfer fragment back to the balance transfer
 * fragment through its navigateTo.
 */
package app.balancetransfer.confirmation

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.confirmation.ConfirmBalanceTransferFragment

class NavigateBackToFragmentAction(
    private val fragment: ConfirmBalanceTransferFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(R.id.actionBackToFragmentBalanceTransfer)
    }
}
