/*
 * Header row model whose only data is its timeline item type.
 */
package app.timeline3

data class TimelineHeader(
    val type: TimelineItemType
)
