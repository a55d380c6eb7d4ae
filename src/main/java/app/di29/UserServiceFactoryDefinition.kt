/*
 * Builds a CashbackApiImpl from the scope's AccountApi, TimelineApi and AsyncRunner bindings,
 * ignoring params. The companion object holds one shared instance of this definition.
 */
package app.di29

import app.api.impl.CashbackApiImpl
import dispatch.AsyncRunner
import app.network.service.AccountApi
import app.network.service.TimelineApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserServiceFactoryDefinition : Function2<Scope, ParametersHolder, CashbackApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CashbackApiImpl {
        // Each lookup throws if its type has no definition reachable from this scope, so nothing
        // is built.
        val accountApi = scope.get<AccountApi>()
        val timelineApi = scope.get<TimelineApi>()
        val dispatcher = scope.get<AsyncRunner>()
        return CashbackApiImpl(accountApi, timelineApi, dispatcher)
    }

    companion object {
        val instance = UserServiceFactoryDefinition()
    }
}
