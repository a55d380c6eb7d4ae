/*
 * Holds an optional BalanceTransferValue argument, defaulting to null when none is given.
 */
package app.balance

import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue

data class BalanceTransferAddValueFragmentArgs(
	val value: BalanceTransferValue? = null
)
