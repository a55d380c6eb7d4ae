package timeline

import app.money.AmountFormatter

/**
 * The timeline adapter with only the base view types, so a reward activity is shown like any
 * other logged activity.
 */
class AlternateTimelineAdapter(
    interactionListener: TimelineAdapter.InteractionListener,
    amountFormatter: AmountFormatter,
    cashbackEnabled: Boolean
) : TimelineAdapter(interactionListener, amountFormatter, cashbackEnabled)
