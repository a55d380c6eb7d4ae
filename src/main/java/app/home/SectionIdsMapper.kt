package app.home

import app.timeline2.TimelineSection

object SectionIdsMapper : (List<TimelineSection>) -> List<@JvmSuppressWildcards Int> {
    /**
     * Keeps the order of sections. An empty list maps to an empty list.
     */
    override fun invoke(sections: List<TimelineSection>): List<Int> = sections.map { it.type }
}
