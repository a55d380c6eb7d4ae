/*
 * Holds the CVV redirect URL parsed from the "cvvRedirectUrl" JSON field.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class SubmitRepaymentUrl(
    @SerializedName("cvvRedirectUrl")
    val cvvRedirectUrl: String,
)
