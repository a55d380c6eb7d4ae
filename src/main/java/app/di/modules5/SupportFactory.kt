package app.di.modules5

import app.chat.usecase.GatewayHolder
import parameter.ParametersHolder
import scope.Scope
import tracking.AnalyticsTracker

object SupportFactory : Function2<Scope, ParametersHolder, GatewayHolder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GatewayHolder {
        // Resolves tracking.AnalyticsTracker, the same type that PaymentFactory and CardFactory
        // use.
        return GatewayHolder(scope.get<AnalyticsTracker>())
    }
}
