/*
 * Builds ChangePinInteractorImpl from five scope lookups and binds it as app.storage.Storage, the
 * type the import calls ChangePinUseCase.
 */
package app.di9

import app.cardpin.ChangePinInteractorImpl as ChangePinInteractor
import app.storage.Storage as ChangePinUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePinInteractorFactory : Function2<Scope, ParametersHolder, ChangePinUseCase> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ChangePinUseCase {
        // The lookups follow the constructor's parameter order, and each is typed by the parameter
        // it fills.
        return ChangePinInteractor(
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get()
        )

    }
}
