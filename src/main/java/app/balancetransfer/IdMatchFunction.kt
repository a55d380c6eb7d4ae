/*
 * Predicate that casts each item to BalanceTransferValue and matches it when its id equals the
 * captured value's id.
 */
package app.balancetransfer

import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue

class IdMatchFunction(private val value: BalanceTransferValue) : (Any) -> Boolean
{
    override fun invoke(item: Any): Boolean
    {
        return (item as BalanceTransferValue).id == value.id
    }
}
