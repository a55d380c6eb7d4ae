package events

/**
 * A value that is handled once: [consume] hands it on the first time only, so an event kept in a
 * LiveData is not handled again when an observer re-subscribes.
 */
class Event<out T>(val content: T) {
    var handled: Boolean = false

    fun consume(handler: (Event<T>, T) -> Unit) {
        if (!handled) {
            handled = true
            handler(this, content)
        }
    }
}
