/*
 * Opens the transfer confirmation dialog with the formatted transfer amount, after logging a
 * screen view. Its yes button is wired to StartTransferAll and its no button to CancelTransfer.
 */
package app.cashback.transfer

import app.analytics3.CashbackTransferConfirmationEvent
import app.money.AmountFormatter
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class ShowConfirmDialog(private val fragment: TransferCashbackFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel

        // Logged before the dialog is shown, so the screen event fires once per opening whatever
        // the user answers.
        vm.transferLedger.analytics.trackScreen(CashbackTransferConfirmationEvent())

        // The amount is read once here, so the message does not follow later changes to it.
        fragment.dialogsManager.showConfirmDialog(
            title = fragment.getString(R.string.cashback_transfer_dialog_title),
            message = fragment.getString(
                R.string.cashback_transfer_dialog_description,
                fragment.currencyFormatter.format(vm.transferAmount())
            ),

            posButton = fragment.getString(R.string.logout_dialog_yes),
            negButton = fragment.getString(R.string.logout_dialog_no),
            posAction = StartTransferAll(fragment),
            negAction = CancelTransfer(fragment)
        )
    }
}
