package app.chat

/**
 * The user's answer to a chat action. A final answer closes the step and lets the flow go on; a
 * non-final one (such as a request to resend a code) keeps the step open.
 */
data class ChatActionSource(val value: Any?, val isFinal: Boolean = true) {
    val payload: Any? get() = value
    val originalEntry: Any? get() = value
}
