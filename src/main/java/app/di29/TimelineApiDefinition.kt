/*
 * Koin definition for the TimelineApi. It uses the named Retrofit's base URL, converters and
 * client, and Retrofit generates the interface implementation.
 */
package app.di29

import app.network.service.TimelineApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TimelineApiDefinition : (Scope, ParametersHolder) -> TimelineApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineApi {
        // Only the Retrofit registered under "timeline" is used.
        val retrofit = scope.get<Retrofit>(qualifier = named("timeline"))
        // create builds a proxy object whose methods become HTTP calls as declared on the
        // interface.
        return retrofit.create(TimelineApi::class.java)
    }
}
