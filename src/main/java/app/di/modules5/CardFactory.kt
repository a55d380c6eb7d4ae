/*
 * Koin factory function that builds a GatewayHolder, imported under the alias RepositoryHolder,
 * from the scope's AnalyticsTracker; the caller's parameters are ignored.
 */
package app.di.modules5

import app.chat.usecase.GatewayHolder as RepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.AnalyticsTracker

object CardFactory : Function2<Scope, ParametersHolder, RepositoryHolder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryHolder {
        return RepositoryHolder(scope.get<AnalyticsTracker>())
    }
}
