/*
 * Builds a PinAvailabilityFlow from two scope lookups and binds it as app.storage.ObservableFlag.
 */
package app.di9

import app.cardpin.PinAvailabilityFlow
import app.storage.ObservableFlag as PinAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This ObservableFlag is the app.storage type, separate from the app.state2 one, so the two
 * bindings don't collide.
 */
internal object PinAvailabilityFlowFactory : Function2<Scope, ParametersHolder, PinAvailabilityUseCase> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): PinAvailabilityUseCase {
        return PinAvailabilityFlow(__parent__.get(), __parent__.get())

    }
}
