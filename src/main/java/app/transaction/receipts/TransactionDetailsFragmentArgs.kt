/*
 * Immutable holder of a transaction id, compared and copied by value.
 */
package app.transaction.receipts

data class TransactionDetailsFragmentArgs(val transactionId: String)
