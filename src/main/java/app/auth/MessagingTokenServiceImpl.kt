/*
 * Saves a push token by registering it remotely with the API client initialized first, only when
 * the stored authorization is active. The token tracker is notified on every call.
 */
package app.auth

import app.config.ApiClient
import datasource.AuthorizationStore
import app.text2.TextSaver
import app.auth3.RemoteTokenClient
import app.push.PushTokenListener as TokenTracker

class MessagingTokenServiceImpl(val remoteTokenClient: RemoteTokenClient,
                                val tokenTracker: TokenTracker,
                                val authorizationStore: AuthorizationStore,
                                val apiClient: ApiClient) : TextSaver {
    override suspend fun save(name: String, url: String) {
        val authorization = authorizationStore.get()
        // Registers only with a stored, active authorization; tracking runs either way.
        if (authorization != null && authorization.isActive()) {
            apiClient.initialize()
            remoteTokenClient.register(name, url, "6.2.1")
        }

        // Runs after any registration, including when registration was skipped.
        tokenTracker.onPushToken(name)
    }
}
