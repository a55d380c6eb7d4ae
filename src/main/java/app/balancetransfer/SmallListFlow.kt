/*
 * Wraps ValuesFlow so that every list it emits passes through SmallListCollector before it reaches
 * the downstream collector. Each call to collect starts a new collection of the source.
 */
package app.balancetransfer

import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmallListFlow(private val source: ValuesFlow) :
    Flow<List<BalanceTransferValueItem>>
{
    override suspend fun collect(collector: FlowCollector<List<BalanceTransferValueItem>>)
    {
        source.collect(SmallListCollector(collector))
    }

    class SmallListCollector(private val downstream: FlowCollector<List<BalanceTransferValueItem>>) :
        FlowCollector<List<BalanceTransferValueItem>>
    {
        override suspend fun emit(value: List<BalanceTransferValueItem>)
        {
            // Lists shorter than three get one add-card item in front. Two cards become three
            // items with add-card first, and an empty list becomes only the add-card item. Lists
            // of three or more pass through unchanged.
            var items = value

            // Short lists get the add-card item in front
            if (items.size < 3)
            {
                items = listOf(
                    BalanceTransferValueItem(
                        BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferAddCardItemType
                    )
                ) + items
            }

            downstream.emit(items)
        }
    }
}
