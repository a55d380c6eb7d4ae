/*
 * Handles the transfer button: logs whether the custom option is selected, then opens the
 * confirmation dialog through the fragment's debounce helper.
 */
package app.cashback.transfer

import app.analytics3.CashbackTransferAddToCashpotEvent
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class ShowTransferOptionsDialog(private val fragment: TransferCashbackFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel

        // Any mode other than TRANSFER_CUSTOM is reported as not custom.
        val isCustom = vm.selectedOptionState.value == TransferMode.TRANSFER_CUSTOM
        vm.transferLedger.analytics.trackEvent(CashbackTransferAddToCashpotEvent(isCustom))

        fragment.runDebounced(ShowConfirmDialog(fragment))
    }
}
