package app.chat

/**
 * Token lifecycle events the chat client reports to its manager.
 */
enum class ChatTokenEvent {
    TokenExpired,
    TokenRefreshed,
}
