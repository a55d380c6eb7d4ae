/*
 * Wraps each adapter row, which is either a card or the add-card row.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

data class BalanceTransferValueItem(
    val type: BalanceTransferValueItemType
) {
    sealed class BalanceTransferValueItemType {
        /**
         * isLast tells the adapter to hide the divider on this row.
         */
        class BalanceTransferCardItemType(val value: BalanceTransferValue, val isLast: Boolean) : BalanceTransferValueItemType()
        object BalanceTransferAddCardItemType : BalanceTransferValueItemType()
    }
}
