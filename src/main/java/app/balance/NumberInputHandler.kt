/*
 * Copies each card number string it receives, unchanged, into the view model's cardNumberState.
 */
package app.balance

import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class NumberInputHandler(private val fragment: BalanceTransferAddValueFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.viewModel.cardNumberState.value = p1
    }
}
