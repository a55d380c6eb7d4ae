/*
 * Deletes a receipt on the back end and then removes it from the view model's list.
 */
package app.transaction.receipts

import kotlinx.coroutines.CoroutineScope

internal class RemoveReceiptCoroutine internal constructor(
    private val viewModel: TransactionReceiptsViewModel,
    private val receiptId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If this call throws, the list is left unchanged.
        viewModel.repository.remove(receiptId, viewModel.transactionId)
        // With no list posted yet, nothing is posted; otherwise every item with that id is
        // dropped.
        viewModel.receipts.value?.let { receipts ->
            receipts.toMutableList().also {
                it.removeAll(ReceiptIdPredicate(receiptId))
                viewModel.receipts.postValue(it)
            }
        }
    }
}
