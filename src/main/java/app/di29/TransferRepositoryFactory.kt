/*
 * Builds an AccountLimitsImpl for Koin from the scope's CardsApi and AsyncRunner, passed
 * positionally, with no callback or KeyProvider calls before construction.
 */
package app.di29

import app.api.impl.AccountLimitsImpl
import app.network.service.CardsApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object TransferRepositoryFactory : Function2<Scope, ParametersHolder, AccountLimitsImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountLimitsImpl = AccountLimitsImpl(
        scope.get<CardsApi>(),
        scope.get<AsyncRunner>())
}
