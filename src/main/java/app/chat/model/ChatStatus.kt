package app.chat.model

/** State of a past chat in the history: the back end sends "C" (completed) or "P" (in progress). */
enum class ChatStatus {
    COMPLETED,
    IN_PROGRESS,
}
