/*
 * Data class carrying one value, compared and copied by its transaction id.
 */
package transaction.tags

data class TransactionTagsFragmentArgs(val transactionId: String)
