package app.config3

import java.util.Date

/**
 * Represents one previously-executed search query.
 */
data class FaqRecentSearch(
    val id: String,
    val query: String,
    var updatedAt: Date,
)
