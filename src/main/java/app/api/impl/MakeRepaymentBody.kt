package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * The amount is carried as text, not a number, e.g. "10.50".
 */
internal data class MakeRepaymentBody(
    @b_2("amount")
    val amount: String
)
