/*
 * Groups timeline entities under one section type, a month or the all-time view, each of which can
 * report its tab title and loading state. Sections compare equal by type and entity list and sort
 * by month date, and both types define value equality by hand, loading flag included.
 */
package app.timeline2

import android.content.Context
import jaja.asda.co.uk.R
import java.io.Serializable
import java.time.LocalDate

class TimelineSection(val type: TimelineSectionType) : Comparable<TimelineSection> {
    val entities: MutableList<TimelineEntity> = ArrayList()
    /**
     * Left out of equals and hashCode, so sections differing only in seen ids are equal.
     */
    val seenIds = HashSet<String>()
    override fun equals(other: Any?) = other is TimelineSection
            && type == other.type
            && entities == other.entities
    /**
     * Depends on the mutable entity list, so the hash changes as entities are added; a section
     * should not be mutated while used as a hash key.
     */
    override fun hashCode() = 31 * type.hashCode() + entities.hashCode()
    override fun toString() = "TimelineMonthSection(type=$type, entities=$entities)"
    /** The all-time section sorts first, then the months from oldest to newest. */
    override fun compareTo(other: TimelineSection) =
        compareValues((type as? TimelineSectionType.MonthSection)?.date, (other.type as? TimelineSectionType.MonthSection)?.date)

    sealed class TimelineSectionType : Serializable {
        /** The tab title of the section: the month, or all time. */
        fun getTitle(context: Context): String = when (this) {
            is MonthSection -> uniqueName
            is AllTimeSection -> context.getString(R.string.timeline_section_type_all_time)
        }

        class MonthSection(val uniqueName: String, val date: LocalDate, val isLoading: Boolean = false) : TimelineSectionType() {
            override fun equals(other: Any?) = other is MonthSection
                    && uniqueName == other.uniqueName && date == other.date && isLoading == other.isLoading
            /**
             * Mixes in the loading flag, so a loading and a loaded copy of the same month are
             * unequal.
             */
            override fun hashCode() = 31 * (31 * uniqueName.hashCode() + date.hashCode()) + (if (isLoading) 1 else 0)
            override fun toString() = "Month(uniqueName=$uniqueName, date=$date, isLoading=$isLoading)"
        }

        class AllTimeSection : TimelineSectionType() {
            /**
             * Mutable yet part of equals and hashCode, so flipping it changes which sections this
             * one equals.
             */
            var isLoading = false
            override fun equals(other: Any?) = other is AllTimeSection && isLoading == other.isLoading
            override fun hashCode() = if (isLoading) 1 else 0
            override fun toString() = "AllTime(isLoading=$isLoading)"
        }
    }
}
