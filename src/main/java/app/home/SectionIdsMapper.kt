/*
 * Stateless function object that maps each timeline section to its type, keeping list order and
 * duplicates.
 */
package app.home

import app.timeline2.TimelineSection

object SectionIdsMapper : (List<TimelineSection>) -> List<@JvmSuppressWildcards TimelineSection.TimelineSectionType> {
    override fun invoke(sections: List<TimelineSection>): List<TimelineSection.TimelineSectionType> = sections.map { it.type }
}
