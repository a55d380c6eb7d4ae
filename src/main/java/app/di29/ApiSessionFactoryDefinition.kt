/*
 * Builds an AuthorizationApiImpl from the scope's AuthorizationApi and AsyncRunner bindings plus
 * three fixed string arguments. Before it builds, it calls sync, reset and pause on the
 * KeyProvider binding, in that order. params is ignored.
 */
package app.di29

import app.api.impl.AuthorizationApiImpl
import dispatch.AsyncRunner
import app.crypto2.KeyProvider
import app.network.service.AuthorizationApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiSessionFactoryDefinition : Function2<Scope, ParametersHolder, AuthorizationApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizationApiImpl {
        val remoteApi = scope.get<AuthorizationApi>()
        val repository = scope.get<AsyncRunner>()
        // KeyProvider is looked up again for each of these three calls, so whether they reach one
        // object depends on how it is bound. Their results are dropped.
        scope.get<KeyProvider>().sync()
        scope.get<KeyProvider>().reset()
        scope.get<KeyProvider>().pause()
        return AuthorizationApiImpl(
            remoteApi,
            repository,
            "api_acmebrand",
            "YOUR_CLIENT_SECRET",
            "acmebrand"
        )
    }

    companion object {
        val instance = ApiSessionFactoryDefinition()
    }
}
