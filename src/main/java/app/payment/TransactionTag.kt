/*
 * Wraps a single tag name for a transaction.
 */
package app.payment

data class TransactionTag(val name: String)
