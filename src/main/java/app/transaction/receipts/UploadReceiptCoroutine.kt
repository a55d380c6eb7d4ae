/*
 * Uploads one receipt image and adds the new item to the end of the view model's receipt list,
 * with loading set to true while it runs. The file first goes through resourceProvider.prepare.
 * The prepared file's path goes to repository.find, and that result goes to repository.create to
 * build the list item.
 */
package app.transaction.receipts

import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class UploadReceiptCoroutine internal constructor(
    private val viewModel: TransactionReceiptsViewModel,
    private val file: File,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.loading.postValue(true)
            val tmpFile = viewModel.resourceProvider.prepare(file)
            // A null from prepare counts as a failure: the error event is posted and the list is
            // not changed.
            if (tmpFile == null) {
                viewModel.errorEvent.postValue(null)
            } else {
                val remoteReceipt = viewModel.repository.find(
                    tmpFile.absolutePath,
                    viewModel.transactionId,
                )
                val item = viewModel.repository.create(
                    viewModel.transactionId,
                    remoteReceipt,
                    viewModel.brandName,
                )
                // Appends to the list as it is at this moment; a missing list is treated as empty.
                val merge = (viewModel.receipts.value ?: emptyList()) + listOf(item)
                viewModel.receipts.postValue(merge)
            }
        } catch (exception: Exception) {
            // Any exception from prepare, find or create posts the same error event, so the screen
            // cannot tell the cases apart.
            viewModel.errorEvent.postValue(null)
        } finally {
            // Runs on success, on the null case and on failure, so loading never stays true after
            // this coroutine ends.
            viewModel.loading.postValue(false)
        }
    }
}
