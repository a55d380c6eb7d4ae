package app.account.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only email and phone may be null; the rest are required.
 */
data class SubscriptionGroupStatus(
    @b_2("subscription_group_id") private val subscriptionGroupId: String,
    @b_2("subscription_state") private val subscriptionState: String,
    @b_2("external_id")  private val externalId: String,
    @b_2("email")  private val email: String?,
    @b_2("phone")  private val phone: String?,
)
