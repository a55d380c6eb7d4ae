package app.chat

/**
 * Actions whose panel is an input row of the payment chats.
 */
sealed class InputAction : ChatAction() {
    class Money : InputAction()
}
