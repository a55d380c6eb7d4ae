/*
 * Builds the DirectDebitApi client for Koin from the Retrofit instance registered under the
 * "direct-debit-management" qualifier.
 */
package app.di29

import retrofit2.Retrofit
import org.koin.core.qualifier.qualifier
import app.network.service.DirectDebitApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object DirectDebitApiProvider : Function2<Scope, ParametersHolder, DirectDebitApi> {
    /**
     * Resolution fails if no Retrofit is bound to that qualifier, and each invocation calls create
     * again.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectDebitApi =
        scope.get<Retrofit>(qualifier("direct-debit-management")).create(DirectDebitApi::class.java)
}
