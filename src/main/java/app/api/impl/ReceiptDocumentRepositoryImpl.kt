/*
 * Fetches, lists, deletes and uploads transaction receipts through TimelineApi, and stores
 * downloaded receipts with FileSaver. Each call is keyed by a customer id, a transaction id and a
 * receipt key. The list, delete and upload calls run inside the dispatcher's execute, while
 * downloadReceipt calls the API and the saver directly. A null result from the saver is turned
 * into an exception, so callers receive either a File or a thrown error.
 */
package app.api.impl

import app.auth3.ReceiptRepository
import dispatch.AsyncRunner
import app.download.FileSaver
import app.network.service.TimelineApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class ReceiptDocumentRepositoryImpl(
    private val receiptApi: TimelineApi,
    private val fileStore: FileSaver,
    private val dispatcher: AsyncRunner
) : ReceiptRepository {
    override suspend fun downloadReceipt(
        customerId: Long,
        transactionId: Long,
        receiptKey: String,
        customerName: String
    ): File {
        val receiptFile =
            receiptApi.getTransactionReceipt(customerId, receiptKey, transactionId)

        // The run block passes a non-null saved file through and throws when save returns null.
        return fileStore.save(customerName, receiptFile, null).run {
            if (this == null)
                throw Exception("Can' create document")
            else
                this
        }
    }

    /**
     * Unwraps the response to its receipts list.
     */
    override suspend fun loadReceipts(
        customerId: Long,
        receiptKey: String,
        transactionId: Long
    ) =
        dispatcher.execute {
            receiptApi.getTransactionReceipts(
                customerId,
                receiptKey,
                transactionId
            ).receipts
        }

    override suspend fun deleteReceipt(
        customerId: Long,
        receiptKey: String,
        transactionId: Long,
        receiptId: Long
    ) {
        // The API call's result is dropped, so this function returns Unit.
        dispatcher.execute {
            receiptApi.deleteTransactionReceipt(
                customerId,
                receiptKey,
                transactionId,
                receiptId
            )
        }
    }

    override suspend fun uploadReceipt(
        customerId: Long,
        transactionId: Long,
        receiptKey: String,
        receiptFile: File
    ) = dispatcher.execute {
        val fileName = receiptFile.name
        // The body is labelled image/jpeg whatever the file's extension. asRequestBody reads the
        // file when the request is written, so the file must still exist at that point.
        val fileRequestBody =
            receiptFile.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // Sent as the "receipt" form field, keeping the original file name
        val part =
            MultipartBody.Part
                .createFormData("receipt", fileName, fileRequestBody)

        receiptApi.uploadTransactionReceipt(customerId, transactionId, receiptKey, part)
    }
}
