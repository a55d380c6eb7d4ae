/*
 * Feeds ViewPager2 one TimelineFragment per timeline section, and subclasses choose the concrete
 * fragment. Each section has a stable id, so the pager can keep or drop fragments when
 * submitSections swaps the list.
 */
package app.ui.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.timeline2.TimelineSection.TimelineSectionType
import app.timeline2.TimelineSection.TimelineSectionType.AllTimeSection
import app.timeline2.TimelineSection.TimelineSectionType.MonthSection
import java.time.ZoneOffset

abstract class TimelineSectionAdapter : FragmentStateAdapter {
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle)

    private val sections = ArrayList<TimelineSectionType>()

    /**
     * This must agree with getItemId: all-time is -1 and a month is its UTC-midnight epoch
     * milliseconds. For example, a date 30 days after the epoch gives 2,592,000,000. Since -1 is
     * never a midnight value, the two kinds cannot clash.
     */
    override fun containsItem(itemId: Long): Boolean = sections.any {
        when (it) {
            is AllTimeSection -> itemId == -1L
            is MonthSection -> itemId == it.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        }
    }

    override fun createFragment(position: Int): Fragment = createEntryFragment(sections[position])

    /**
     * Creates the fragment showing the given section.
     */
    protected abstract fun createEntryFragment(section: TimelineSectionType): TimelineFragment

    override fun getItemCount(): Int = sections.size

    override fun getItemId(position: Int): Long {
        return when (val section = sections[position]) {
            is AllTimeSection -> -1L
            is MonthSection -> section.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        }
    }

    /**
     * Replaces the sections and dispatches the computed diff to the pager.
     */
    fun submitSections(newSectionList: List<TimelineSectionType>) {
        // The callback reads sections as its old list, so the diff must be computed before
        // clearing. It is dispatched only after refilling, so the counts match the new list.
        val sectionDiffUtil = SectionDiffCallback(sections, newSectionList)
        val result = DiffUtil.calculateDiff(sectionDiffUtil)
        sections.clear()
        sections.addAll(newSectionList)
        result.dispatchUpdatesTo(this)
    }
}
