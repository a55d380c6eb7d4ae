/*
 * Merges account transactions and activities into timeline sections: one all-time section plus,
 * unless month sections are skipped, one section per calendar month. Completed transactions and
 * activities are combined into one list ordered by the gate's comparator. Each entry then goes
 * through addToSection, which adds a day-header entry the first time a date appears in a section.
 * Each section tracks its own seen days, so a header comes before all of a day's entries only when
 * same-day entries are adjacent in the sorted list.
 */
package app.di17

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.serial.ChangedFlags
import dates.toLocalDate
import app.timeline2.TimelineEntity
import app.timeline2.TimelineSection
import java.time.LocalDate

class TimelineBuilderImpl(val source: ConcurrencyGate) : MergeStrategy {
    override fun merge(
        transactions: List<AccountTransaction>,
        activities: List<AccountActivity>,
        skipMonthSections: Boolean,
        addPreviousMonth: Boolean
    ): List<TimelineSection> {
        val sectionMap = mutableMapOf<String, TimelineSection>()

        val (pendingTransactions, completedTransactions) = transactions
            .partition { it.isPending }


        // Handle all time section
        val allTimeSection = TimelineSection(TimelineSection.TimelineSectionType.AllTimeSection())
        // Pending transactions go only into the all-time section, after a note entry dated today.
        // They bypass addToSection, so they get no day headers and never appear in month sections.
        if (pendingTransactions.isNotEmpty()) {
            val pendingSection = TimelineEntity(
                date = LocalDate.now(),
                type = TimelineEntity.EntryType.NoteType,
                entity = Unit
            )
            allTimeSection.entities.add(pendingSection)

            val pendingEntities = pendingTransactions.map {
                TimelineEntity(
                    type = TimelineEntity.EntryType.WorkoutType,
                    date = it.originatorDateTimeValue.toLocalDate(),
                    entity = it
                )
            }

            allTimeSection.entities.addAll(pendingEntities)
        }

        sectionMap["allTime"] = allTimeSection

        val entities = mutableListOf<TimelineEntity>().apply {
            addAll(
                completedTransactions.map {
                    TimelineEntity(
                        type = TimelineEntity.EntryType.WorkoutType,
                        date = it.originatorDateTimeValue.toLocalDate(),
                        entity = it
                    )
                }
            )
        }

        // Activities are inserted one at a time by binary search, which relies on this list
        // already being ordered by source.comparator. The completed transactions are copied in
        // input order, so that order has to match the comparator.
        val sortedEntities = mutableListOf<TimelineEntity>().apply {
            addAll(entities)
        }

        val activityEntities = activities.map {
            TimelineEntity(
                type = TimelineEntity.EntryType.ActivityType(it.iconRef),
                date = it.creationDate.toLocalDate(),
                entity = it
            )
        }
        for (i in activityEntities) {
            // insert each activity at its sorted position
            var index = sortedEntities.binarySearch(i, source.comparator)
            // A miss returns -(insertion point) - 1, so -3 becomes index 2. On a match, the
            // activity is placed before the equal element found.
            if (index < 0) index = -(index + 1)
            sortedEntities.add(index, i)
        }

        sortedEntities.forEach { entity ->
            if (!skipMonthSections) {
                val monthStr = ChangedFlags.formatMonth(entity.date)
                // Sections are keyed by the formatted month, so all entries of one month share a
                // section whose date is that of the first entry seen for it.
                val section = sectionMap.getOrPut(monthStr) {
                    TimelineSection(
                        TimelineSection.TimelineSectionType.MonthSection(
                            monthStr,
                            entity.date
                        )
                    )
                }
                addToSection(entity, section)
            }
            addToSection(entity, allTimeSection)
        }
        // Sorting relies on TimelineSection's natural ordering. The all-time section is always in
        // the map, so this list is never empty.
        val sections = sectionMap.values.sorted().distinct()
        return if (addPreviousMonth) {
            // Fewer than two sections means only the all-time section exists, so that section is
            // flagged as loading instead of a month placeholder being added.
            if (sections.size < 2) {
                (sections.last().type as TimelineSection.TimelineSectionType.AllTimeSection).isLoading =
                    true
                return sections
            }


            // A loading placeholder for the month before the last section's date is put first. For
            // example, a date in March yields a February section.
            val lastMonth = (sections.last().type as TimelineSection.TimelineSectionType.MonthSection).date.minusMonths(
                1
            )
            val sectionStr = ChangedFlags.formatMonth(lastMonth)
            val sectionsCopy = sections.toMutableList()
            sectionsCopy.add(
                0, TimelineSection(
                    TimelineSection.TimelineSectionType.MonthSection(
                        sectionStr,
                        lastMonth,
                        isLoading = true
                    )
                )
            )
            sectionsCopy
        } else {
            sections
        }
    }

    private fun addToSection(
        entity: TimelineEntity, section: TimelineSection
    ) {
        val entityDate = entity.date
        // The key joins year, month and day, so a header is added once per calendar day per
        // section. The same day therefore gets a header in both its month section and the all-time
        // section.
        val dayId = "${entityDate.year} ${entityDate.month} ${entityDate.dayOfMonth}"
        if (!section.seenIds.contains(dayId)) {
            section.seenIds.add(dayId)
            // The header is a photo-type entry with no payload, added just before the entity that
            // first introduced that day.
            section.entities.add(
                TimelineEntity(
                    type = TimelineEntity.EntryType.PhotoType,
                    entity = Unit,
                    date = entityDate
                )
            )
        }
        section.entities.add(entity)
    }
}
