/*
 * Posts a token request to the Keycloak proxy save endpoint and parses the reply as a
 * KeycloakToken.
 */
package app.network.service

import app.api.impl.GetKeycloakTokenRequest
import app.auth.keycloak.KeycloakToken
import retrofit2.http.Body
import retrofit2.http.POST

interface KeycloakTokenApi {
    @POST("/keycloakproxy/v1/auth/save/token")
    suspend fun saveKeycloakToken(@Body body: GetKeycloakTokenRequest): KeycloakToken
}
