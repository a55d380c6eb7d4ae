package app.di29

import api.BrazeApi
import bc0.c0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object BrazeApiDefinition : (Scope, ParametersHolder) -> BrazeApi {
    override fun invoke(scope: Scope, params: ParametersHolder): BrazeApi {
        // The c0_2 registered under the "retrofit_braze" qualifier; any other qualifier gives a
        // different client.
        val retrofit = scope.get<c0_2>(qualifier = named("retrofit_braze"))
        return retrofit.b(BrazeApi::class.java)
    }
}
