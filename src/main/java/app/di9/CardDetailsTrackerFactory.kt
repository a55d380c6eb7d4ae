/*
 * Creates app.cards.CardsAnalyticsTracker, aliased here as CardDetailsTracker, with its one
 * dependency resolved from the scope; it is bound under that class itself.
 */
package app.di9

import app.cards.CardsAnalyticsTracker as CardDetailsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardDetailsTrackerFactory : Function2<Scope, ParametersHolder, CardDetailsTracker> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardDetailsTracker {
        return CardDetailsTracker(__parent__.get())

    }
}
