package app.googlepay

import analytics.AnalyticsTracker

/** What the Google Pay screens report their screen and dismiss events through. */
class CardStatusNavigator(val analytics: AnalyticsTracker) {
    val analyticsTracker: AnalyticsTracker get() = analytics
    val tracker: AnalyticsTracker get() = analytics
}
