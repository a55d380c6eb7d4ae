/*
 * Tap listener that puts the view model into TRANSFER_ALL mode, making the same call as the
 * matching click listener.
 */
package app.cashback.transfer

import android.view.View
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackFragment

class TransferAllTapListener(private val fragment: TransferCashbackFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.selectOption(TransferMode.TRANSFER_ALL)
    }
}
