/*
 * Supplies the section adapter with a TimelineEntryFragment for each section type, so every page
 * uses that fragment's click routing.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.timeline2.TimelineSection
import app.ui.factory.TimelineFragment
import app.ui.factory.TimelineSectionAdapter

class TimelineFragmentFactory(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    TimelineSectionAdapter(fragmentManager, lifecycle) {

    override fun createEntryFragment(type: TimelineSection.TimelineSectionType): TimelineFragment {
        return TimelineEntryFragment(type)
    }
}
