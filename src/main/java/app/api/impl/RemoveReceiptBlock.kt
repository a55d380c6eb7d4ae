/*
 * Invoking asks the receipt API to delete one receipt, identified by account, receipt, transaction
 * and timestamp, and returns nothing.
 */
package app.api.impl

class RemoveReceiptBlock(
  private val repository: TransactionReceiptsAPIImpl,
  private val accountId: Long,
  private val receiptId: String,
  private val transactionId: Long,
  private val timestamp: Long,
) {

  suspend operator fun invoke() {
    repository.receiptApi.deleteTransactionReceipt(
      accountId,
      receiptId,
      transactionId,
      timestamp
    )
  }
}
