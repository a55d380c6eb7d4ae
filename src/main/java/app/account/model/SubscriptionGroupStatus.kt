/*
 * Maps a subscription state record from snake_case JSON keys. Email and phone may be null, and no
 * field is readable from outside.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class SubscriptionGroupStatus(
    @SerializedName("subscription_group_id") private val subscriptionGroupId: String,
    @SerializedName("subscription_state") private val subscriptionState: String,
    @SerializedName("external_id")  private val externalId: String,
    @SerializedName("email")  private val email: String?,
    @SerializedName("phone")  private val phone: String?,
)
