package app.auth

import app.config.ApiClient
import app.data.AuthorizationStore
import app.text2.TextSaver
import app.auth3.RemoteTokenClient
import app.tracking.TokenTracker

class MessagingTokenServiceImpl(val remoteTokenClient: RemoteTokenClient,
                                val tokenTracker: TokenTracker,
                                val authorizationStore: AuthorizationStore,
                                val apiClient: ApiClient) : TextSaver {
    override suspend fun save(name: String, url: String) {
        val authorization = authorizationStore.get()
        // Registers only with a stored, active authorization (null isActive counts as inactive);
        // tracking runs either way.
        if (authorization != null && authorization.isActive == true) {
            apiClient.prepare()
            remoteTokenClient.register(name, url, "6.2.1")
        }

        tokenTracker.track(name)
    }
}
