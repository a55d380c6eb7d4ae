/*
 * Plugs search results into the timeline section adapter: whenever the base adapter asks for an
 * entry fragment, it returns a SearchTimelineSectionFragment bound to that section type.
 */
package app.searchresults.timeline

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.timeline2.TimelineSection.TimelineSectionType
import app.ui.factory.TimelineFragment
import app.ui.factory.TimelineSectionAdapter

class SearchTimelineSectionFactory(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
  TimelineSectionAdapter(fragmentManager, lifecycle) {
  override fun createEntryFragment(type: TimelineSectionType): TimelineFragment =
      SearchTimelineSectionFragment(type)
}
