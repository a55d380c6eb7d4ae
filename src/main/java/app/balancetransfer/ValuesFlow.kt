/*
 * Maps each list from a MutableStateFlow of balance-transfer values to a list of card items, one
 * item per value, in the same order. Because the source is a state flow, a collector first gets
 * the current list and then later updates, and collection does not complete on its own.
 */
package app.balancetransfer

import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ValuesFlow(private val source: MutableStateFlow<List<BalanceTransferValue>>) :
    Flow<List<BalanceTransferValueItem>>
{
    override suspend fun collect(collector: FlowCollector<List<BalanceTransferValueItem>>)
    {
        source.collect(ValuesMapCollector(collector))
    }

    class ValuesMapCollector(private val downstream: FlowCollector<List<BalanceTransferValueItem>>) :
        FlowCollector<List<BalanceTransferValue>>
    {
        override suspend fun emit(value: List<BalanceTransferValue>)
        {
            // Each item is flagged true only when it is the last one. Three values give false,
            // false, true; an empty list gives an empty list.
            downstream.emit(
                value
                    .mapIndexed { index, card ->
                        BalanceTransferValueItem(
                            BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferCardItemType(
                                card,
                                index == value.size - 1
                            )
                        )
                    }
            )
        }
    }
}
