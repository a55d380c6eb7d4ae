/*
 * Zero-argument callback that tells the given balance-transfer fragment to navigate along the
 * confirm action.
 */
package app.balancetransfer

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferFragment

class ConfirmLambda(private val fragment: BalanceTransferFragment) : Function0<Unit>
{
    override fun invoke()
    {
        fragment.navigateTo(R.id.actionBalanceTransferConfirm)
    }
}
