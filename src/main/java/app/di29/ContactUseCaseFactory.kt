/*
 * Builds a CardPinApiImpl for Koin from the scope's CardsApi and AsyncRunner, in that constructor
 * order; Koin fails the whole resolution if either binding is missing.
 */
package app.di29

import app.api.impl.CardPinApiImpl
import app.network.service.CardsApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object ContactUseCaseFactory : Function2<Scope, ParametersHolder, CardPinApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardPinApiImpl = CardPinApiImpl(
        scope.get<CardsApi>(),
        scope.get<AsyncRunner>())
}
