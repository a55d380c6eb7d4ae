package app.navigation

import androidx.fragment.app.FragmentActivity
import app.timeline2.TimelineEntity

/**
 * NoOp handler: timeline entity clicks are ignored.
 * */
class NoOpTimelineHandler : DialogNavigator {
    /**
     * Empty body, so no cast is made and any entity is accepted.
     */
    override fun show(activity: FragmentActivity, timelineEntity: TimelineEntity) {
    }
}
