/*
 * Builds a ReceiptFetchImpl from the scope's AccountApi and AsyncRunner bindings and ignores
 * params. The companion object keeps one reusable instance of this definition.
 */
package app.di29

import app.api.impl.ReceiptFetchImpl
import dispatch.AsyncRunner
import app.network.service.AccountApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BalanceServiceFactoryDefinition : Function2<Scope, ParametersHolder, ReceiptFetchImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptFetchImpl {
        // If either type has no definition reachable from this scope, get throws before anything
        // is constructed.
        val accountApi = scope.get<AccountApi>()
        val dispatcher = scope.get<AsyncRunner>()
        return ReceiptFetchImpl(accountApi, dispatcher)
    }

    companion object {
        val instance = BalanceServiceFactoryDefinition()
    }
}
