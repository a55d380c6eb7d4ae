/*
 * Invokable action that moves the balance-confirmation error fragment back to the balance transfer
 * screen through the fragment's navigateTo.
 */
package app.balancetransfer.confirmation

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.confirmation.BalanceConfirmationErrorFragment

class NavigateBackToBalanceTransferAction(
    val fragment: BalanceConfirmationErrorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(R.id.actionBackToBalanceTransfer)
    }
}
