/*
 * Checks the rows SmallListFlow builds from ValuesFlow over a fixed list of chosen cards. rows
 * makes count cards, id1 to idN, each with an amount of 100 times its number. It takes only the
 * first emission and keeps each row's type.
 */
package app.balancetransfer

import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferAddCardItemType
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValueItem.BalanceTransferValueItemType.BalanceTransferCardItemType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transfers list: an add-card row while fewer than three cards are chosen, and a divider under every card but the last. */
class TransfersListFlowTest {
    private fun card(n: Int) = BalanceTransferValue("id$n", "Holder $n", "4111111111111111", 100.0 * n)

    private fun rows(count: Int) = runBlocking {
        SmallListFlow(ValuesFlow(MutableStateFlow((1..count).map(::card)))).first().map { it.type }
    }

    @Test
    fun addCardRowComesFirstUntilThreeCardsAreChosen() {
        // With no cards chosen, the add-card row is the only row.
        assertEquals(listOf(BalanceTransferAddCardItemType), rows(0))

        val two = rows(2)
        assertEquals(BalanceTransferAddCardItemType, two[0])
        // With two cards only the second is marked last, so only the first gets a divider.
        assertEquals(listOf(false, true), two.drop(1).map { (it as BalanceTransferCardItemType).isLast })

        val three = rows(3)
        // At three cards the add-card row is gone, and the rows are the cards in their chosen
        // order.
        assertEquals(listOf("id1", "id2", "id3"), three.map { (it as BalanceTransferCardItemType).value.id })
    }
}
