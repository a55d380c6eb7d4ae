/*
 * Koin definition function building LatestServiceVersionsServiceImpl from the scope's
 * ServiceDataSource and ValueProvider plus a lazily resolved RemoteVersionClient.
 */
package app.di12

import app.auth.LatestServiceVersionsServiceImpl
import app.auth3.RemoteVersionClient
import app.lookup.ValueProvider
import datasource.ServiceDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LatestServiceVersionsServiceFactory : (Scope, ParametersHolder) -> LatestServiceVersionsServiceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): LatestServiceVersionsServiceImpl {
        // inject hands over a Lazy, so RemoteVersionClient is only looked up when the service
        // first reads it.
        return LatestServiceVersionsServiceImpl(scope.get<ServiceDataSource>(), scope.get<ValueProvider>(), scope.inject<RemoteVersionClient>())
    }
}
