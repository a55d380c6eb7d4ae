/*
 * Keycloak calls for one realm, all form-encoded POSTs. getToken trades a username and password
 * for a LoginResponse, and refreshToken trades a refresh token for a new LoginResponse. logout and
 * getUser pass the refresh token again. The realm fills the path of every call, and the client id
 * and secret go in every form body.
 */
package app.network.service

import app.api.impl.LoginResponse
import app.auth.keycloak.KeycloakUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The sign-in service (Keycloak's OpenID Connect endpoints of [realm]).
 */
interface AuthorizationApi {
    /**
     * grant_type defaults to "password", so callers normally leave it out. refreshToken posts to
     * the same path with "refresh_token" instead.
     */
    @FormUrlEncoded
    @POST("/auth/realms/{realm}/protocol/openid-connect/token")
    suspend fun getToken(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): LoginResponse

    @FormUrlEncoded
    @POST("/auth/realms/{realm}/protocol/openid-connect/token")
    suspend fun refreshToken(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") token: String,
        @Header("Authorization") authorizationHeader: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): LoginResponse

    @FormUrlEncoded
    @POST("/auth/realms/{realm}/protocol/openid-connect/logout")
    suspend fun logout(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    )

    /**
     * Like refreshToken, this call takes the Authorization header value whole from the caller, and
     * Retrofit adds no prefix.
     */
    @FormUrlEncoded
    @POST("/auth/realms/{realm}/protocol/openid-connect/userinfo")
    suspend fun getUser(
        @Path("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") secret: String,
        @Field("refresh_token") refreshToken: String,
        @Header("Authorization") authorization: String
    ): KeycloakUser
}
