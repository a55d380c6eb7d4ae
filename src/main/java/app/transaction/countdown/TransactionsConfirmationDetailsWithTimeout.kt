/*
 * Pairs a transaction with its remaining time, which each countdown tick overwrites in place.
 */
package app.transaction.countdown

import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails

data class TransactionsConfirmationDetailsWithTimeout(
    val transaction: TransactionConfirmationDetails,
    var countdownDuration: Long
)
