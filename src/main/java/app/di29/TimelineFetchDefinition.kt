/*
 * Asks the scope's ApiClientProvider for a new client with 30, 180 and a fixed label. The result
 * is declared only as Any.
 */
package app.di29

import config.ApiClientProvider
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TimelineFetchDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val client: ApiClientProvider = scope.get()
        return client.newClient(30, 180, "timeline")
    }

    companion object {
        val instance = TimelineFetchDefinition()
    }
}
