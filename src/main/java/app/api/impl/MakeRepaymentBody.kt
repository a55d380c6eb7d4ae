/*
 * Request body carrying the repayment amount as a string under "amount".
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

internal data class MakeRepaymentBody(
    @SerializedName("amount")
    val amount: String
)
