package app.di4

import analytics.AnalyticsTracker
import app.googlepay.CardStatusNavigator

object AuthServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Builds a CardStatusNavigator from the scope's AnalyticsTracker; parameters are ignored.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val analyticsTracker: Any = scope.a<Any>(null, AnalyticsTracker::class, null)
        val actual = CardStatusNavigator(analyticsTracker as AnalyticsTracker)
        return actual
    }
}
