/*
 * Holds the date and minimum amount of the next payment due.
 */
package app.payments.model

import java.util.Date

data class NextPaymentDue(
    val date: Date,
    val minimumPaymentAmount: Double
)
