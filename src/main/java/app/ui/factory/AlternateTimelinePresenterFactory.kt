/*
 * Builds the timeline list adapter as an AlternateTimelineAdapter. It passes the click listener,
 * amount formatter and cashback flag straight through under the adapter's own parameter names.
 */
package app.ui.factory

import app.money.AmountFormatter
import timeline.AlternateTimelineAdapter
import timeline.TimelineAdapter
import timeline.TimelineAdapter.InteractionListener

class AlternateTimelinePresenterFactory : ResultFactory {
    override fun create(interactionListener: InteractionListener, formatter: AmountFormatter, cashbackEnabled: Boolean): TimelineAdapter {
        return AlternateTimelineAdapter(
            interactionListener = interactionListener,
            amountFormatter = formatter,
            cashbackEnabled = cashbackEnabled
        )
    }
}
