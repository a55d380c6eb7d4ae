/*
 * Koin definition that builds a retry policy from the resolved ApiClient, tagged
 * "front-end-if-core-service" for logging.
 */
package app.di29

import config.ApiClient
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FrontEndRetryPolicy : Function2<Scope, ParametersHolder, Any> {
    /**
     * The concrete policy type stays hidden behind Any at this point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        scope.get<ApiClient>().retryPolicy(
            maxDurationSeconds = 30L,
            intervalSeconds = 180L,
            logTag = "front-end-if-core-service",
        )
}
