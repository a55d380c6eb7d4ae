package config

import app.config2.ChatMessageStore

/** The ChatMessageStore of the app's modules. */
class DefaultChatMessageStore : ChatMessageStore
