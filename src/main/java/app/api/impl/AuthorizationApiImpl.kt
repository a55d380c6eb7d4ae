/*
 * Adapts AuthorizationApi to the Step contract: each override combines the realm, client id and
 * client secret fixed at construction with per-call credentials or tokens, runs the service call
 * inside the dispatcher, and then maps or returns the response. The two token-returning methods
 * copy access_token, refresh_token, expires_in and refresh_expires_in into Authorization.Token. No
 * state is kept between calls beyond the constructor values, so the methods can be called in any
 * order.
 */
package app.api.impl

import app.auth3.Step
import app.network.service.AuthorizationApi
import dispatch.AsyncRunner
import jaja.co.uk.domain.entity.Authorization

class AuthorizationApiImpl(
        private val api: AuthorizationApi,
        private val dispatcher: AsyncRunner,
        private val clientId: String,
        private val clientSecret: String,
        private val realm: String
) : Step {

    /**
     * Both halves of the given token are needed: the refresh token goes in the body as token, and
     * the access token goes in a Bearer authorization header.
     */
    override suspend fun refreshToken(token: Authorization.Token): Authorization.Token {
        val response = dispatcher {
            api.refreshToken(
                    realm = realm,
                    clientId = clientId,
                    clientSecret = clientSecret,
                    token = token.refreshToken,
                    authorizationHeader = "Bearer ${token.accessToken}")
        }
        // Arguments are positional, so their order must follow Authorization.Token's constructor
        // exactly; the same mapping is repeated in fetchToken.
        return Authorization.Token(response.access_token, response.refresh_token, response.expires_in, response.refresh_expires_in)
    }

    override suspend fun fetchToken(username: String, password: String): Authorization.Token {
        val response = dispatcher {
            api.getToken(
                    realm = realm,
                    clientId = clientId,
                    clientSecret = clientSecret,
                    username = username,
                    password = password)
        }
        return Authorization.Token(response.access_token, response.refresh_token, response.expires_in, response.refresh_expires_in)
    }

    /**
     * Sends only the refresh token string, with no Bearer header, unlike refreshToken and the user
     * lookups.
     */
    override suspend fun revoke(refreshToken: String): Unit =
            dispatcher {
                api.logout(
                        realm = realm,
                        clientId = clientId,
                        clientSecret = clientSecret,
                        refreshToken = refreshToken)
            }

    /**
     * Makes the same getUser request as getKeycloakUser but keeps only jajaCustomerId from the
     * response.
     */
    override suspend fun getUserId(token: Authorization.Token) =
            dispatcher {
                api.getUser(
                        realm = realm,
                        clientId = clientId,
                        secret = clientSecret,
                        refreshToken = token.refreshToken,
                        authorization = "Bearer ${token.accessToken}").jajaCustomerId
            }

    /**
     * Returns the whole getUser response, so a caller needing the id and other fields can make one
     * request instead of calling both methods.
     */
    override suspend fun getKeycloakUser(token: Authorization.Token) =
            dispatcher {
                api.getUser(
                    realm = realm,
                    clientId = clientId,
                    secret = clientSecret,
                    refreshToken = token.refreshToken,
                    authorization = "Bearer ${token.accessToken}")
            }
}
