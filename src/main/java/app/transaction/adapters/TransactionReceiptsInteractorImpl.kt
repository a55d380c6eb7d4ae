package app.transaction.adapters

import app.account.model.ReceiptItem
import app.account.model.TransactionReceipt
import app.auth3.ReceiptRepository
import app.session.LongFetcher
import app.transaction.ChecksRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Business logic to perform receipt-related operations for a transaction.
 *
 * @param repository [ReceiptRepository] used to access receipt data.
 * @param agreementSource [LongFetcher] used to get a transaction agreement id.
 */
internal class TransactionReceiptsInteractorImpl(
    private val repository: ReceiptRepository,
    private val agreementSource: LongFetcher
) : ChecksRepository {

    /**
     * Loads the [TransactionReceipt]s of a transaction and fetches each of them in parallel.
     *
     * @param transactionId id in the form "payeeId:trxId".
     * @return List of [ReceiptItem].
     */
    override suspend fun loadList(transactionId: String, agreementId: String): List<ReceiptItem> {
        // transactionId must contain ":" or indexing [1] throws; extra segments are ignored, so
        // "p1:42:x" gives payeeId "p1" and trxId 42. A non-numeric trxId throws
        // NumberFormatException.
        val payeeId = transactionId.split(":")[0]
        val trxId = transactionId.split(":")[1].toLong()
        // The agreement id is fetched again on every call and is not cached here.
        val transactionAgreementId = agreementSource.fetchTimestamp("Credit Card agreement")

        val receipts = repository.loadReceipts(transactionAgreementId, payeeId, trxId)

        // Results come back in the same order as receipts, and one failed download fails the whole
        // fetch.
        return receipts.parallelMap { checkItem ->
            create(transactionId, checkItem, agreementId)
        }
    }

    /**
     * Downloads the file of the given [TransactionReceipt].
     *
     * @param transactionId id in the form "payeeId:trxId".
     * @param checkItem [TransactionReceipt] whose file is downloaded.
     * @param agreementId prefix of the downloaded file name.
     * @return [ReceiptItem] holding the receipt and its file.
     */
    override suspend fun create(
        transactionId: String,
        checkItem: TransactionReceipt,
        agreementId: String
    ): ReceiptItem {
        val payeeId = transactionId.split(":")[0]
        val trxId = transactionId.split(":")[1].toLong()
        // For agreementId "A1" and receipt id 7 the name is "A1 Receipt 7".
        val fileName = agreementId + " Receipt " + checkItem.getId()

        val receipt = repository.downloadReceipt(trxId, checkItem.getId(), payeeId, fileName)

        return ReceiptItem(checkItem, receipt)
    }

    /**
     * Uploads a file as a [TransactionReceipt].
     *
     * @param receiptDraft path of the file to upload.
     * @param transactionId id in the form "payeeId:trxId".
     * @return the uploaded [TransactionReceipt].
     */
    override suspend fun find(receiptDraft: String, transactionId: String): TransactionReceipt {
        val payeeId = transactionId.split(":")[0]
        val trxId = transactionId.split(":")[1].toLong()
        val transactionAgreementId = agreementSource.fetchTimestamp("Credit Card agreement")

        return repository.uploadReceipt(transactionAgreementId, trxId, payeeId, File(receiptDraft))
    }

    /**
     * Deletes the [TransactionReceipt].
     *
     * @param Id Id of the [TransactionReceipt] to delete.
     * @param transactionId id in the form "payeeId:trxId".
     */
    override suspend fun remove(Id: Long, transactionId: String) {
        val payeeId = transactionId.split(":")[0]
        val trxId = transactionId.split(":")[1].toLong()
        val transactionAgreementId = agreementSource.fetchTimestamp("Credit Card agreement")

        repository.deleteReceipt(transactionAgreementId, payeeId, trxId, Id)
    }

    // Runs the transform for every element concurrently and waits for all results.
    private suspend fun <A, B> Iterable<A>.parallelMap(f: suspend (A) -> B): List<B> = coroutineScope {
        // Each async child runs in this scope, so the first failure cancels the others and is
        // rethrown. awaitAll keeps the input order, and an empty input gives an empty list.
        map { async { f(it) } }.awaitAll()
    }
}
