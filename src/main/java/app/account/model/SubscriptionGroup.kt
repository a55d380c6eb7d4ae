/*
 * Names a subscription group for a channel; only channel is publicly readable.
 */
package app.account.model

data class SubscriptionGroup (
    val channel : String,
    private val subscriptionGroupName : String,
    private val subscriptionApiKey : String
)
