/*
 * Pairs a transaction receipt with an optional local file for it.
 */
package app.account.model

import java.io.File

data class ReceiptItem(
    val receipt: TransactionReceipt,
    val loadedFile: File?
)
