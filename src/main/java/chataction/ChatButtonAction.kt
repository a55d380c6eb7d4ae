package chataction

/** What the self-serve button of a live-chat sub-option does instead of starting a chat. */
enum class ChatButtonAction {
    PAYMENT
}
