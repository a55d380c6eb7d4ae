package app.api.impl

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps the JSON key "cvvRedirectUrl"; the value is a non-null String.
 */
data class SubmitRepaymentUrl(
    @JsonField("cvvRedirectUrl")
    val cvvRedirectUrl: String,
)
