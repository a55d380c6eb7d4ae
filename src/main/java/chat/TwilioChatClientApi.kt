/*
 * Holds one Twilio Conversations client and passes its token-expiry callbacks to observers as
 * ChatTokenEvent values. startClient builds and synchronizes the client in a coroutine on the
 * supplied scope, attaches a listener, and only then stores it, so isActive turns true once setup
 * has finished. updateClientToken works against that stored client and exposes Twilio's
 * asynchronous status callback as a Flow. Token events travel through a shared flow that
 * getStateFlow hands out as read-only.
 */
package chat

import android.content.Context
import com.twilio.conversations.Conversation
import com.twilio.conversations.Conversation.UpdateReason
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClient.ConnectionState
import com.twilio.conversations.ConversationsClient.SynchronizationStatus
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import com.twilio.conversations.extensions.createAndSyncConversationsClient
import com.twilio.util.ErrorInfo
import app.chat.ChatTokenEvent
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class TwilioChatClientApi(
    private val context: Context,
    private val scope: CoroutineScope,
) : SessionController {
    /**
     * Null until startClient finishes creating the client; each later startClient call replaces
     * the reference.
     */
    private var client: ConversationsClient? = null

    /**
     * A default shared flow has no replay and no buffer: emit waits for current collectors, and an
     * event is dropped when none are subscribed.
     */
    private val mutableEvents = MutableSharedFlow<ChatTokenEvent>()
    private val events: SharedFlow<ChatTokenEvent> = mutableEvents.asSharedFlow()

    override fun isActive(): Boolean = client != null

    /**
     * The listener gets this producer scope, so success sends one Unit and an error closes the
     * flow with an exception that reaches the collector.
     */
    override fun updateClientToken(token: String): Flow<Unit> = callbackFlow {
        client?.updateToken(
            token, TokenUpdateStatusListener(this)
        )
        // Keeps the producer open after updateToken returns so the asynchronous callback can still
        // send or close; cancellation by the collector also ends it.
        awaitClose { }
    }

    override fun startClient(token: String) {
        scope.launch {
            // Suspends until the client has been created and synchronized; anything it throws
            // surfaces inside this launched coroutine.
            createAndSyncConversationsClient(
                context, token
            ).apply {
                addListener(
                    object : ConversationsClientListener {
                        override fun onAddedToConversationNotification(conversationSid: String) {}
                        override fun onClientSynchronization(status: SynchronizationStatus) {}

                        override fun onConnectionStateChange(state: ConnectionState) {
                        }

                        override fun onConversationAdded(conversation: Conversation) {}

                        override fun onConversationDeleted(conversation: Conversation) {}

                        override fun onConversationSynchronizationChange(conversation: Conversation) {}

                        override fun onConversationUpdated(conversation: Conversation, reason: UpdateReason) {}

                        override fun onError(errorInfo: ErrorInfo) {

                        }

                        override fun onNewMessageNotification(
                            conversationSid: String, messageSid: String, messageIndex: Long
                        ) {
                        }

                        override fun onNotificationFailed(errorInfo: ErrorInfo) {

                        }

                        override fun onNotificationSubscribed() {

                        }

                        override fun onRemovedFromConversationNotification(conversationSid: String) {

                        }

                        override fun onTokenAboutToExpire() {
                            // Listener callbacks are not suspending, so each emit is launched on
                            // the scope rather than called directly.
                            scope.launch {
                                mutableEvents.emit(ChatTokenEvent.TokenExpired)
                            }
                        }

                        override fun onTokenExpired() {
                            scope.launch {
                                mutableEvents.emit(ChatTokenEvent.TokenRefreshed)
                            }
                        }

                        override fun onUserSubscribed(user: User) {

                        }

                        override fun onUserUnsubscribed(user: User) {

                        }

                        override fun onUserUpdated(user: User, reason: User.UpdateReason) {

                        }
                    })
                // Set after the listener is attached, so the stored client already reports token
                // expiry.
                client = this
            }
        }
    }

    override fun getStateFlow(): SharedFlow<ChatTokenEvent> = events

    /**
     * Bridges Twilio's StatusListener to a callback flow's producer scope.
     */
    class TokenUpdateStatusListener(private val producerScope: ProducerScope<Unit>) : StatusListener {

        override fun onSuccess() {

            // trySend does not suspend, so the SDK callback is not held up waiting for the
            // collector.
            producerScope.trySend(Unit)

        }

        override fun onError(errorInfo: ErrorInfo?) {
            Logger.error("Error updating the twilio chat token " + errorInfo?.message)
            producerScope.close(IllegalAccessError("Exception updating chat token ${errorInfo?.message}"))
        }
    }
}
