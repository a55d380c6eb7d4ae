package app.auth3

import app.auth.keycloak.KeycloakToken
import kotlinx.coroutines.flow.Flow

/**
 * Signs in through the sign-in proxy, which keeps the token and answers with the customer's ids.
 */
interface KeycloakProxyApi {
    fun getToken(username: String, password: String): Flow<KeycloakToken>
}
