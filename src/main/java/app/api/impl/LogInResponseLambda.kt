/*
 * Requests a Keycloak token with the password grant, taking realm and client credentials from the
 * authorization API and user credentials from the constructor.
 */
package app.api.impl

class LogInResponseLambda(
    private val authApi: AuthorizationApiImpl,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() = authApi.api.getKeycloakToken(
        realm = authApi.realm,
        clientId = authApi.clientId,
        clientSecret = authApi.clientSecret,
        username = username,
        password = password,
        grantType = "password"
    )
}
