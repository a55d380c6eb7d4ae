package app.network.service

import app.account.model.UserProfile
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The retail partner's adapter service: the partner (SSO) profile linked to the customer.
 */
interface RetailPartnerApi {
    @GET("/asdaadapter/v1/profile")
    suspend fun getAsdaProfile(): UserProfile

    /** Links the partner account of a partner sign-in: its code and PKCE code verifier. */
    @FormUrlEncoded
    @POST("/asdaadapter/v1/profile")
    suspend fun updateAsdaProfile(@Field("code") firstName: String, @Field("codeVerifier") lastName: String): UserProfile
}
