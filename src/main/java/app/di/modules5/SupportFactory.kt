/*
 * Koin factory that builds a GatewayHolder from the scope's AnalyticsTracker, the same
 * construction CardFactory performs; the caller's parameters are ignored.
 */
package app.di.modules5

import app.chat.usecase.GatewayHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.AnalyticsTracker

object SupportFactory : Function2<Scope, ParametersHolder, GatewayHolder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GatewayHolder {
        return GatewayHolder(scope.get<AnalyticsTracker>())
    }
}
