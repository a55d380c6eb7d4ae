package app.home.balance

import app.timeline3.TimelineEntry

/**
 * Selects the lazy list key of a timeline entry.
 */
object SectionKeySelector : (TimelineEntry) -> Any? {
    /**
     * Lazy list keys must be unique across the whole list, not just one section.
     */
    override fun invoke(it: TimelineEntry): Any? = it.key
}
