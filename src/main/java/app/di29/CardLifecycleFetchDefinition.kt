/*
 * Asks the scope's ApiClientProvider for a new client with 30, 180 and a fixed label. The result
 * is declared as Any, so its concrete type is not visible here.
 */
package app.di29

import config.ApiClientProvider
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardLifecycleFetchDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val client: ApiClientProvider = scope.get()
        return client.newClient(30, 180, "card-lifecycle")
    }

    companion object {
        val instance = CardLifecycleFetchDefinition()
    }
}
