package app.di.modules5

import app.chat.usecase.LiveChatNavigator
import parameter.ParametersHolder
import scope.Scope
import tracking.AnalyticsTracker

object PaymentFactory : Function2<Scope, ParametersHolder, LiveChatNavigator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatNavigator {
        // Resolves tracking.AnalyticsTracker, not the analytics.AnalyticsTracker used by the view
        // model factories.
        return LiveChatNavigator(scope.get<AnalyticsTracker>())
    }
}
