/*
 * Builds an OAuth 2 refresh-token grant request from the realm and client credentials held by an
 * AuthorizationApiImpl plus one stored token.
 */
package app.api.impl

import jaja.co.uk.domain.entity.Authorization

internal class RefreshTokenCall(
    private val impl: AuthorizationApiImpl,
    private val token: Authorization.Token
) {
    suspend fun call() = impl.api.requestToken(
        realm = impl.realm,
        clientId = impl.clientId,
        clientSecret = impl.clientSecret,
        refreshToken = token.refreshToken,
        grantType = "refresh_token"
    )
}
