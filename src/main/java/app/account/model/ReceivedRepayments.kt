/*
 * Gson-mapped list of received repayment transactions with their total sum.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class ReceivedRepayments(
    @field:SerializedName("totalSum") var totalSum: Double,
    @field:SerializedName("transactions") var transactions: List<ReceivedTransaction>
)
