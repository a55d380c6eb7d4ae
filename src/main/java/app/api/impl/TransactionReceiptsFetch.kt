/*
 * Fetches the receipts of one transaction.
 */
package app.api.impl

internal class TransactionReceiptsFetch(
  private val api: TransactionReceiptsAPIImpl,
  private val accountId: Long,
  private val receiptId: String,
  private val timestamp: Long,
) {
  /**
   * Passes account ID, receipt ID and timestamp in that order and returns only the receipts field.
   */
  suspend operator fun invoke() = api.receiptApi.getTransactionReceipts(
    accountId, receiptId, timestamp
  ).receipts
}
