/*
 * Click listener that switches the view model to the custom amount option, TRANSFER_CUSTOM,
 * whenever its view is clicked.
 */
package app.cashback.transfer

import android.view.View
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class TransferCustomClickListener(private val fragment: TransferCashbackFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.selectOption(TransferMode.TRANSFER_CUSTOM)
    }
}
