/*
 * Builds ViewPinInteractorImpl from six scope lookups and binds it as PinExchanger.
 */
package app.di9

import app.card.PinExchanger
import app.card2.ViewPinInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewPinInteractorFactory : Function2<Scope, ParametersHolder, PinExchanger> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): PinExchanger {
        // Each get() infers its type from the constructor parameter it fills. If any of the six
        // types has no definition, Koin throws when a PinExchanger is requested.
        return ViewPinInteractorImpl(
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get()
        )

    }
}
