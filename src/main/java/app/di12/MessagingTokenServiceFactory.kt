/*
 * Koin definition function that builds MessagingTokenServiceImpl from the scope's
 * RemoteTokenClient, PushTokenListener (aliased Tracker), AuthorizationStore and ApiClient, passed
 * in that constructor order; parameters are ignored.
 */
package app.di12

import app.auth.MessagingTokenServiceImpl
import app.auth3.RemoteTokenClient
import app.config.ApiClient
import datasource.AuthorizationStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.push.PushTokenListener as Tracker

internal object MessagingTokenServiceFactory : (Scope, ParametersHolder) -> MessagingTokenServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): MessagingTokenServiceImpl {
        return MessagingTokenServiceImpl(scope.get<RemoteTokenClient>(), scope.get<Tracker>(), scope.get<AuthorizationStore>(), scope.get<ApiClient>())
    }
}
