/*
 * Starts the chat client once a token is available and keeps that token current. initChat runs
 * only when the session controller is not active. It collects tokens from GetChatTokenFlow in the
 * injected scope, starts the client with each token, and then launches a listener on the
 * controller's state flow. Expired or refreshed token events lead to updateToken, which fetches
 * another token and hands it to the controller. All coroutines run in the injected scope, so
 * cancelling that scope stops every one of them.
 */
package app.chat.presentation

import app.chat.usecase.GetChatTokenFlow
import app.chat.usecase.ProfileHolder
import chat.SessionController
import app.chat.ChatTokenEvent
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

public class ChatClientManagerImpl(
    private val chatApi: SessionController,
    private val tokenRepository: ProfileHolder,
    private val scope: CoroutineScope,
) : ChatClientManager {
    /**
     * Holds the most recently launched listener job; each new token overwrites it.
     */
    private var initJob: Job? = null

    override fun initChat() {
        // Skips setup when the controller is already active, so a repeated call does not start a
        // second client.
        if (chatApi.isActive().not()) {
            Logger.debug("chat api created")
            scope.launch {
                // getOrThrow turns a failed result into an exception; catch logs it and ends the
                // flow before any client start.
                GetChatTokenFlow(tokenRepository).map { it.getOrThrow() }
                    .catch { e ->
                        Logger.errorWithCause("Error getting the chat token", e)
                    }
                    .collectLatest { token ->
                        chatApi.startClient(token)
                        // Launched in the outer scope, so it is not cancelled when collectLatest
                        // cancels this block for a newer token.
                        initJob =
                            scope.launch {
                                listenForTokenEvents()
                            }
                    }
            }
        } else {
            Logger.debug("chat api existed, skipping")
        }
    }

    // Fetches a fresh token whenever the chat api reports an expired or refreshed token.
    private suspend fun listenForTokenEvents() {
        chatApi.getStateFlow().collect { event ->
            Logger.debug("chat api token event: $event")
            if (event == ChatTokenEvent.TokenExpired || event == ChatTokenEvent.TokenRefreshed) {
                // A separate coroutine keeps a slow token fetch from stalling delivery of later
                // events.
                scope.launch {
                    updateToken()
                }
            }
        }
    }

    /**
     * Fetch errors are logged by the first catch. Update errors are logged by the inner catch, and
     * firstOrNull waits for just one update result.
     */
    private suspend fun updateToken() {
        GetChatTokenFlow(tokenRepository).map { it.getOrThrow() }
            .catch { e ->
                Logger.errorWithCause(
                    "Error getting the chat token while updateToken is called",
                    e
                )
            }
            .collectLatest { token ->
                chatApi.updateClientToken(token).catch { e -> Logger.errorWithCause("Error updating the chat token", e) }.firstOrNull()
            }
    }

}
