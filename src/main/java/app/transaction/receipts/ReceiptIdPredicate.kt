/*
 * Matches a receipt item whose receipt id equals the given id, for use with removeAll.
 */
package app.transaction.receipts

import app.account.model.ReceiptItem

internal class ReceiptIdPredicate internal constructor(private val receiptId: Long) :
    (ReceiptItem) -> Boolean {

    override fun invoke(item: ReceiptItem): Boolean {
        return item.receipt.getId() == receiptId
    }
}
