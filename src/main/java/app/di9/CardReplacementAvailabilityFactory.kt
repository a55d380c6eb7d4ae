/*
 * Builds a CardReplacementAvailability and binds it as app.state2.ObservableFlag, which the import
 * renames CardReplacementAvailabilityUseCase.
 */
package app.di9

import app.cards.replacement.CardReplacementAvailability
import app.state2.ObservableFlag as CardReplacementAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardReplacementAvailabilityFactory : Function2<Scope, ParametersHolder, CardReplacementAvailabilityUseCase> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardReplacementAvailabilityUseCase {
        // Both arguments are resolved by the constructor's parameter types, with one scope lookup
        // each.
        return CardReplacementAvailability(__parent__.get(), __parent__.get())

    }
}
