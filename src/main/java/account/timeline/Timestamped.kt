package account.timeline

import java.util.Date

/**
 * A timeline item, ordered by its moment.
 */
interface Timestamped {
    val timestamp: Date
}
