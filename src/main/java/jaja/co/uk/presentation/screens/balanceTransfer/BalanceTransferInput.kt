/*
 * Groups the loading state, the offer, the chosen transfer values and the largest amount allowed
 * for the balance-transfer input screen.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import balancetransfer.BalanceTransferOffer

data class BalanceTransferInput(
    val state: BalanceTransferInputState,
    val offer: BalanceTransferOffer,
    val values: List<BalanceTransferValue>,
    val maxAllowedAmount: Double
) {
    /**
     * Has three singleton states, so each one is checked by identity.
     */
    sealed class BalanceTransferInputState {
        object BalanceTransferInputInitial : BalanceTransferInput.BalanceTransferInputState()
        object BalanceTransferInputLoading : BalanceTransferInput.BalanceTransferInputState()
        object BalanceTransferInputFailed : BalanceTransferInput.BalanceTransferInputState()
    }
}
