package app.auth3

import app.account.model.TransactionReceipt
import java.io.File

/**
 * The receipts the customer keeps with a transaction: list, download into a file, upload and
 * delete.
 */
interface ReceiptRepository {
    suspend fun loadReceipts(customerId: Long, receiptKey: String, transactionId: Long): List<TransactionReceipt>

    suspend fun downloadReceipt(customerId: Long, transactionId: Long, receiptKey: String, customerName: String): File

    suspend fun uploadReceipt(customerId: Long, transactionId: Long, receiptKey: String, receiptFile: File): TransactionReceipt

    suspend fun deleteReceipt(customerId: Long, receiptKey: String, transactionId: Long, receiptId: Long)
}
