/*
 * Runs when the user confirms the dialog: logs the yes event, then starts the full transfer on the
 * view model.
 */
package app.cashback.transfer

import app.analytics3.CashbackTransferConfirmationYesEvent
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment
import kotlinx.coroutines.launch

class StartTransferAll(private val fragment: TransferCashbackFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel

        vm.transferLedger.analytics.trackEvent(CashbackTransferConfirmationYesEvent())

        // Launching returns at once, so the dialog callback does not wait while coTransferAll
        // suspends.
        vm.mainScope.launch {
            vm.coTransferAll()
        }
    }
}
