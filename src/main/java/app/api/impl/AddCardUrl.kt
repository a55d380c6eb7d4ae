/*
 * Response model holding the secure payment page address for adding a card.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class AddCardUrl(
  @SerializedName("securePaymentPageUrl")
  val securePaymentPageUrl: String,
)
