/*
 * Asks the scope's ApiClientProvider for a new client with 30, 180 and a fixed label. The result
 * is typed as Any, so callers see no concrete type.
 */
package app.di29

import config.ApiClientProvider
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CustomerAgreementFetchDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val client: ApiClientProvider = scope.get()
        return client.newClient(30, 180, "core-customer-agreement")
    }

    companion object {
        val instance = CustomerAgreementFetchDefinition()
    }
}
