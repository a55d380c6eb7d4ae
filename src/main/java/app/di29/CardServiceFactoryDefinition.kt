/*
 * Builds a BalanceTransferApiImpl from the scope's AccountApi and AsyncRunner bindings, ignoring
 * params. It takes the same inputs as BalanceServiceFactoryDefinition but yields a different type.
 */
package app.di29

import app.api.impl.BalanceTransferApiImpl
import dispatch.AsyncRunner
import app.network.service.AccountApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardServiceFactoryDefinition : Function2<Scope, ParametersHolder, BalanceTransferApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): BalanceTransferApiImpl {
        val accountApi = scope.get<AccountApi>()
        val dispatcher = scope.get<AsyncRunner>()
        // The API comes first and the runner second, matching the constructor's parameter order.
        return BalanceTransferApiImpl(accountApi, dispatcher)
    }

    companion object {
        val instance = CardServiceFactoryDefinition()
    }
}
