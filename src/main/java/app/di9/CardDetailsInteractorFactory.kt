/*
 * Builds interactor.CardDetailsInteractorImpl, imported under the alias CardDetailsInteractor, and
 * binds it as CardDetailsUseCase.
 */
package app.di9

import interactor.CardDetailsInteractorImpl as CardDetailsInteractor
import domain.carddetails.CardDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardDetailsInteractorFactory : Function2<Scope, ParametersHolder, CardDetailsUseCase> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): CardDetailsUseCase {
        // The four get() calls infer their types from the constructor's parameters, in order. If
        // any of those types has no definition, Koin throws when the use case is requested.
        return CardDetailsInteractor(
            __parent__.get(),
            __parent__.get(),
            __parent__.get(),
            __parent__.get()
        )

    }
}
