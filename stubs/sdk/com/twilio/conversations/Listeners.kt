// Stand-in for the Twilio Conversations listener and model types the app names (the SDK is not
// served by the registry): client events, status callbacks, conversations and users.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

interface StatusListener {
    fun onSuccess()

    fun onError(errorInfo: ErrorInfo?) {}
}

fun interface CallbackListener<T> {
    fun onSuccess(result: T)
}

fun interface CancellationToken {
    fun cancel()
}

class Conversation(val sid: String, val friendlyName: String?) {
    enum class UpdateReason { ATTRIBUTES, FRIENDLY_NAME, UNIQUE_NAME, LAST_MESSAGE, STATE, STATUS, LAST_READ_MESSAGE_INDEX }
}

class User(val identity: String, val friendlyName: String?) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}

interface ConversationsClientListener {
    fun onAddedToConversationNotification(conversationSid: String)
    fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus)
    fun onConnectionStateChange(state: ConversationsClient.ConnectionState)
    fun onConversationAdded(conversation: Conversation)
    fun onConversationDeleted(conversation: Conversation)
    fun onConversationSynchronizationChange(conversation: Conversation)
    fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason)
    fun onError(errorInfo: ErrorInfo)
    fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long)
    fun onNotificationFailed(errorInfo: ErrorInfo)
    fun onNotificationSubscribed()
    fun onRemovedFromConversationNotification(conversationSid: String)
    fun onTokenAboutToExpire()
    fun onTokenExpired()
    fun onUserSubscribed(user: User)
    fun onUserUnsubscribed(user: User)
    fun onUserUpdated(user: User, reason: User.UpdateReason)
}
