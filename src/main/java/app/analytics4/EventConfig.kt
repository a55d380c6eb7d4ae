package app.analytics4

/** Settings of the Braze sync: whether queued events are sent at once rather than batched. */
class EventConfig(val flushImmediately: Boolean = true)
