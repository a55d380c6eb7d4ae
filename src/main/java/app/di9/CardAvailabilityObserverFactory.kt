/*
 * Builds a CardAvailabilityObserver from two scope lookups and binds it as AvailabilityObserver.
 */
package app.di9

import app.availability.CardAvailabilityObserver
import domain.availability.AvailabilityObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardAvailabilityObserverFactory : Function2<Scope, ParametersHolder, AvailabilityObserver> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): AvailabilityObserver {
        // Each get() takes its type from the constructor parameter it fills, so the two lookups
        // can resolve different definitions; parametersHolder is unused.
        return CardAvailabilityObserver(__parent__.get(), __parent__.get())

    }
}
