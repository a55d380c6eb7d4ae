package time

import java.time.Instant

/**
 * The wall clock, as an Instant.
 */
open class Clock {
    open fun now(): Instant = Instant.now()
}
