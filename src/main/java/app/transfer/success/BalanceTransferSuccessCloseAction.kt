/*
 * Close action for the balance transfer success screen that finishes the hosting activity without
 * setting a result.
 */
package app.transfer.success

import jaja.co.uk.presentation.screens.balanceTransfer.success.BalanceTransferSuccessFragment

internal class BalanceTransferSuccessCloseAction(
    private val fragment : BalanceTransferSuccessFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
