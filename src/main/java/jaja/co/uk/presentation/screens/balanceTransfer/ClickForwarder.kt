/*
 * Click handler that ignores the clicked view and always calls the listener's onAddCardClicked.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import android.view.View

class ClickForwarder(private val listener: BalanceTransferAdapter.BalanceTransferAdapterListener) : Function1<View, Unit> {

    override fun invoke(it: View) {
        listener.onAddCardClicked()
    }
}
