package app.cards

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * The manage-cards screen's analytics: the tracker its events go to, and whether the add-cardholder
 * option is shown, sent with the screen's events as a property.
 */
class CardsAnalyticsTracker(val tracker: AnalyticsTracker) {
    private var addCardholderShown = false

    fun setAddCardholderVisible(visible: Boolean) {
        if (visible == addCardholderShown) return
        addCardholderShown = visible
        tracker.track(AnalyticsEvent("card-tab-manage-cards", mapOf("addCardholderVisible" to visible)))
    }
}
