package app.api.impl

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation's key is a literal, so renaming the property leaves the key unchanged.
 */
data class AddCardUrl(
  @b_2("securePaymentPageUrl")
  val securePaymentPageUrl: String,
)
