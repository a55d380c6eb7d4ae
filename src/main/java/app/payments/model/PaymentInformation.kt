/*
 * Groups direct-debit status, current balance and an optional next payment due.
 */
package app.payments.model

data class PaymentInformation(
    val hasDirectDebit: Boolean,
    val nextPaymentDue: NextPaymentDue?,
    val currentBalance: Double
)
