/*
 * Builds CreatePinInteractorImpl from two scope lookups and binds it as
 * app.storage.ReadableStorage, which is imported under the alias CardPinInteractor.
 */
package app.di9

import app.cardpin.CreatePinInteractorImpl as CreatePinInteractor
import app.storage.ReadableStorage as CardPinInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreatePinInteractorFactory : Function2<Scope, ParametersHolder, CardPinInteractor> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardPinInteractor {
        return CreatePinInteractor(__parent__.get(), __parent__.get())

    }
}
