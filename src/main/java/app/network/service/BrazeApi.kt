package app.network.service

import app.account.model.SubscriptionGroupStatus
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The messaging platform's REST API: a customer's subscription to a message group.
 */
interface BrazeApi {
    @POST("/subscription/status/set")
    suspend fun updateSubscriptionGroupStatus(@Body body: SubscriptionGroupStatus)
}
