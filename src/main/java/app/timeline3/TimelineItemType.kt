/*
 * Kinds of timeline rows: a titled day header or a divider.
 */
package app.timeline3

sealed class TimelineItemType {

    data class Day(val headerTitle: String) : TimelineItemType()
    object Divider : TimelineItemType()
}
