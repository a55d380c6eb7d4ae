/*
 * Runs when the user declines the transfer confirmation dialog, and only records that choice as an
 * analytics event without touching any transfer state.
 */
package app.cashback.transfer

import app.analytics3.CashbackTransferConfirmationNoEvent
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class CancelTransfer(private val fragment: TransferCashbackFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel

        vm.transferLedger.analytics.trackEvent(CashbackTransferConfirmationNoEvent())
    }
}
