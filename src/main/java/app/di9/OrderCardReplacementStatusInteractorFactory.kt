/*
 * Builds OrderCardReplacementStatusInteractorImpl and binds it as app.state2.ResultProvider, which
 * the import renames CardReplacementStateProvider.
 */
package app.di9

import app.cards.replacement.OrderCardReplacementStatusInteractorImpl
import app.state2.ResultProvider as CardReplacementStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCardReplacementStatusInteractorFactory : Function2<Scope, ParametersHolder, CardReplacementStateProvider> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardReplacementStateProvider {
        // Four positional lookups, each typed from the constructor parameter it fills;
        // parametersHolder is ignored.
        return OrderCardReplacementStatusInteractorImpl(
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get()
        )

    }
}
