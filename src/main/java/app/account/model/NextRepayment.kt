/*
 * Gson-mapped next repayment holding the amount still owed and optional due and production dates.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class NextRepayment(
    @field:SerializedName("remaining") val remaining: Double,
    @field:SerializedName("dueDate") val dueDate: Date?,
    @field:SerializedName("productionDate") val productionDate: Date?
) {
    fun isRemainingZero(): Boolean {
        // Exact comparison, so a leftover such as 0.0001 from rounding counts as not zero.
        return remaining == 0.toDouble()
    }
}
