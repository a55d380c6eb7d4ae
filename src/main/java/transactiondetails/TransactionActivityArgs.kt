/*
 * Holds the single transactionId argument, with value equality and copy from the data class.
 */
package transactiondetails

data class TransactionActivityArgs(
    val transactionId: String,
)
