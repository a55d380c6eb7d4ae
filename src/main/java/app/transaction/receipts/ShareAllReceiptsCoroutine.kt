/*
 * Copies each loaded receipt file to a new file named from the brand and a number, then posts the
 * copies for sharing.
 */
package app.transaction.receipts

import kotlinx.coroutines.CoroutineScope
import app.account.model.ReceiptItem
import java.io.File

internal class ShareAllReceiptsCoroutine internal constructor(
    private val items: List<ReceiptItem>,
    private val viewModel: TransactionReceiptsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val destination = ArrayList<File>()
        // Items with no loaded file are skipped, so they get no number.
        for (element in items) {
            val file = element.loadedFile
            if (file != null) destination.add(file)
        }
        val list = destination
        val arrayList2 = ArrayList<File>(list.size)
        // The index counts only loaded files: files a.pdf, none, b.jpg give "Receipt 1.pdf" and
        // "Receipt 2.jpg" after the brand.
        for ((index, file) in list.withIndex()) {
            val tmpFile = viewModel.fileProvider.createFile(
                TransactionReceiptsViewModel.receiptFileName(viewModel, index, file.extension),
            )
            // A copy is shared, so the loaded file stays where it is.
            file.copyTo(tmpFile)
            arrayList2.add(tmpFile)
        }
        viewModel.sharedFiles.postValue(arrayList2)
    }
}
