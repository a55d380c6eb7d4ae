/*
 * Builds the AuthorizationApi client for Koin from the Retrofit instance registered under the
 * "retrofit_authorization" qualifier.
 */
package app.di29

import retrofit2.Retrofit
import org.koin.core.qualifier.qualifier
import app.network.service.AuthorizationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object AuthorizationApiProvider : Function2<Scope, ParametersHolder, AuthorizationApi> {
    /**
     * Resolution fails if no Retrofit is bound to that qualifier, and each invocation calls create
     * again.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthorizationApi =
        scope.get<Retrofit>(qualifier("retrofit_authorization")).create(AuthorizationApi::class.java)
}
