package chatstate

/** What starting or resuming a live chat leads to: the topic picker, the running chat, or a hint why not. */
sealed class ChatAvailabilityState {
    /** Agents are online and no chat is running: pick a topic first. */
    object Options : ChatAvailabilityState()

    /** A chat session is running: go back into it. */
    object Live : ChatAvailabilityState()

    data class Unavailable(val reason: UnavailableReason) : ChatAvailabilityState()
}

enum class UnavailableReason {
    OUT_OF_HOURS,
    UNAVAILABLE,
}
