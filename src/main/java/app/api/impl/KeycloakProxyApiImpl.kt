/*
 * Exposes a Keycloak token request as a Flow. Each collection builds a request from the configured
 * client id, secret and realm plus the caller's credentials. It sends that request through the
 * token API inside the AsyncRunner and emits the one token returned.
 */
package app.api.impl

import app.auth.keycloak.KeycloakToken
import app.auth3.KeycloakProxyApi
import app.network.service.KeycloakTokenApi
import dispatch.AsyncRunner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KeycloakProxyApiImpl(
    private val keycloakClient: KeycloakTokenApi,
    private val transactor: AsyncRunner,
    private val clientId: String,
    private val clientSecret: String,
    private val realm: String
) : KeycloakProxyApi {
    override fun getToken(username: String, password: String): Flow<KeycloakToken> {
        // The flow builder is cold, so nothing is sent until the flow is collected, and each
        // collection sends a new request.
        return flow {
            emit(transactor.execute {
                keycloakClient.saveKeycloakToken(
                    GetKeycloakTokenRequest(
                        clientId = clientId,
                        password = password,
                        username = username,
                        realm = realm,
                        clientSecret = clientSecret
                    )
                )
            })
        }
    }
}
