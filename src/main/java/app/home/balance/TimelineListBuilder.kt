/*
 * Fills a LazyListScope from the section map by adding, for each header, a sticky header followed
 * by that section's entries, in the map's iteration order. All sticky headers share flagState,
 * which tapping a header sets to true.
 */
package app.home.balance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import androidx.compose.runtime.MutableState

/**
 * Builds the lazy column content: a sticky header and the entries of each
 * timeline section.
 */
class TimelineListBuilder(
    private val flagState: MutableState<Boolean>,
    private val sections: Map<TimelineHeader, List<TimelineEntry>>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumnScope: LazyListScope) {
        val sectionList = sections.values
        // With no sections, a single empty item is emitted instead of nothing.
        if (sectionList.isEmpty()) {
            lazyColumnScope.item { }
        } else {
            sections.forEach { (section, entries) ->
                val headerContent = StickyHeaderContent(section, flagState)
                lazyColumnScope.stickyHeader {
                    headerContent()
                }
                val itemContent = TimelineItemContent(entries)
                // Item keys come from each entry's key, so keys must be unique across all sections
                // of the list. The content type is always null.
                lazyColumnScope.items(
                    count = entries.size,
                    key = ItemKeyLookup(SectionKeySelector, entries)
                        as (Int) -> Any,
                    contentType = ItemTypeLookup(
                        NullSectionSelector,
                        entries
                    ) as (Int) -> Any,
                    itemContent = { index -> itemContent(index) }
                )
            }
        }
    }
}
