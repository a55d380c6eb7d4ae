package livechat

/** Whether a live-chat agent can be reached now, and why not. */
enum class ChatAvailability {
    AVAILABLE,
    UNAVAILABLE_CAPACITY,
    UNAVAILABLE_OUT_OF_HOURS,
}
