package clock

/** The clock the live-chat page provider reads; the wall clock of [time.Clock]. */
typealias ClockProvider = time.Clock
