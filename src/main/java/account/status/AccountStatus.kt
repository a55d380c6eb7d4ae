/*
 * Models an account's status as one of three cases: no status, a minimum payment still owed, or a
 * limited account.
 */
package account.status

import agreement.Agreement
import java.util.Date

sealed class AccountStatus {
    object NoAccountStatus : AccountStatus()
    data class MinimumPayment(
        val remaining: Double,
        val dueDate: Date?,
    ) : AccountStatus()

    data class LimitedAccount(
        val agreementState: Agreement.Status2
    ) : AccountStatus()
}
