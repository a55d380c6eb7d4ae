/*
 * Builds a TransactionDetailImpl for Koin from the scope's CardsApi and AsyncRunner, the same pair
 * used for CardPinApiImpl and AccountLimitsImpl, passed positionally in that order.
 */
package app.di29

import app.api.impl.TransactionDetailImpl
import app.network.service.CardsApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object ProfileUseCaseFactory : Function2<Scope, ParametersHolder, TransactionDetailImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransactionDetailImpl = TransactionDetailImpl(
        scope.get<CardsApi>(),
        scope.get<AsyncRunner>())
}
