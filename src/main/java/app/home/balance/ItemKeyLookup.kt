package app.home.balance

import app.timeline3.TimelineEntry

/**
 * Lambda wrapper for the item-key lookup in [TimelineListBuilder].
 */
class ItemKeyLookup(
    private val keySelector: (TimelineEntry) -> Any?,
    private val items: List<TimelineEntry>
) : (Int) -> Any? {
    /**
     * index counts within this section's entries, not the whole list.
     */
    override fun invoke(index: Int): Any? = keySelector(items[index])
}
