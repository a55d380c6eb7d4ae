/*
 * Koin factory that builds a LiveChatNavigator from the scope's AnalyticsTracker; the caller's
 * parameters are ignored.
 */
package app.di.modules5

import app.chat.usecase.LiveChatNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.AnalyticsTracker

object PaymentFactory : Function2<Scope, ParametersHolder, LiveChatNavigator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatNavigator {
        return LiveChatNavigator(scope.get<AnalyticsTracker>())
    }
}
