/*
 * Gson-mapped snapshot of a credit balance and its statement and minimum repayment figures, with
 * helpers that decide whether the minimum or the full amount is covered. Both helpers work on the
 * Double fields as they stand, so exact zero checks depend on the server sending exact zero
 * values.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class RepaymentInfo(
    @field:SerializedName("currentBalance") var currentBalance: Double,
    @field:SerializedName("lastFullStatementBalance") var lastFullStatementBalance: Double,
    @field:SerializedName("lastFullStatementEndDate") var lastFullStatementEndDate: Date?,
    @field:SerializedName("lastFullStatementRemaining") var lastFullStatementRemaining: Double,
    @field:SerializedName("minimumRepayment") var minimumRepayment: Double,
    @field:SerializedName("minimumRepaymentDueDate") var minimumRepaymentDueDate: Date?,
    @field:SerializedName("minimumRepaymentRemaining") var minimumRepaymentRemaining: Double,
    @field:SerializedName("totalRepayments") var totalRepayments: Double,
    @field:SerializedName("currentBalanceUI") var currentBalanceUI: Double,
    @field:SerializedName("id") var id: Long
) {

    fun isMinimumRepaymentMet(): Boolean {
        // Zero or a negative remainder, as after overpaying, both count as met; 0.01 does not.
        return minimumRepaymentRemaining <= 0
    }

    fun isFullyPaid(): Boolean {
        val isStatementRemainingZero = lastFullStatementRemaining == 0.0
        val isMinRepaymentRemainingZero = minimumRepaymentRemaining == 0.0

        // The terms reduce to true when lastFullStatementRemaining is exactly 0.0, when it exceeds
        // currentBalanceUI, or when currentBalanceUI is 0.0, and minimumRepaymentRemaining never
        // changes the outcome. Example: remaining 50 against balance 40 gives true; remaining 30
        // against balance 40 gives false.
        return (isStatementRemainingZero && isMinRepaymentRemainingZero)
                || (isStatementRemainingZero && !isMinRepaymentRemainingZero)
                || (lastFullStatementRemaining > currentBalanceUI)
                || currentBalanceUI == 0.0
                || (lastFullStatementRemaining > currentBalanceUI)
    }
}
