/*
 * Closed set of account warning states; only OverLimit also carries a credit limit for display.
 */
package app.account.model

sealed class AccountWarning {
    data class OverLimit(val title: Int?, val message: Int?, val creditLimitUI: Double): AccountWarning()

    data class Arrears(val title: Int? = null, val message: Int? = null): AccountWarning()

    object NoWarning: AccountWarning()
}
