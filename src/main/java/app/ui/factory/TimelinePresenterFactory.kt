/*
 * Builds the timeline list adapter as a LoggedTimelineAdapter. The cashback flag is handed over as
 * showCashbackTags, together with the listener and amount formatter.
 */
package app.ui.factory

import app.money.AmountFormatter
import timeline.LoggedTimelineAdapter
import timeline.TimelineAdapter
import timeline.TimelineAdapter.InteractionListener

class TimelinePresenterFactory : ResultFactory {
    override fun create(interactionListener: InteractionListener,
                        formatter: AmountFormatter,
                        cashbackEnabled: Boolean
    ): TimelineAdapter
    = LoggedTimelineAdapter(
        interactionListener = interactionListener,
        formatter = formatter,
        showCashbackTags = cashbackEnabled
    )
}
