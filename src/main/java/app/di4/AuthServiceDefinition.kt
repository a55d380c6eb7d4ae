/*
 * Koin factory that resolves an AnalyticsTracker from the scope and wraps it in a new
 * CardStatusNavigator; a resolved object of another type fails the cast.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.googlepay.CardStatusNavigator

object AuthServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val analyticsTracker: Any = scope.get<Any>(AnalyticsTracker::class, null, null)
        val actual = CardStatusNavigator(analyticsTracker as AnalyticsTracker)
        return actual
    }
}
