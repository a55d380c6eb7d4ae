package app.auth3

import app.auth.keycloak.KeycloakUser
import jaja.co.uk.domain.entity.Authorization

/**
 * The sign-in service: tokens for a phone number and passcode, their refresh and revocation, and
 * the signed-in user.
 */
interface Step {
    suspend fun refreshToken(token: Authorization.Token): Authorization.Token

    suspend fun fetchToken(username: String, password: String): Authorization.Token

    suspend fun revoke(refreshToken: String)

    suspend fun getUserId(token: Authorization.Token): Long

    suspend fun getKeycloakUser(token: Authorization.Token): KeycloakUser
}
