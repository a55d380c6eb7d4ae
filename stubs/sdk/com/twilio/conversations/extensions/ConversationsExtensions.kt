// Stand-in for the Twilio Conversations Kotlin extension that creates a client (the SDK is not
// served by the registry): the client starts synchronised with the given access token.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.ConversationsClient

suspend fun createAndSyncConversationsClient(context: Context, token: String): ConversationsClient =
    ConversationsClient.create(token)
