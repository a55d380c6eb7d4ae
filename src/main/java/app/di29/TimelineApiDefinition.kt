package app.di29

import app.network.service.TimelineApi
import bc0.c0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TimelineApiDefinition : (Scope, ParametersHolder) -> TimelineApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineApi {
        // Only the c0_2 registered under "timeline" is used.
        val retrofit = scope.get<c0_2>(qualifier = named("timeline"))
        return retrofit.b(TimelineApi::class.java)
    }
}
