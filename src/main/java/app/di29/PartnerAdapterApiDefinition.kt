package app.di29

import api.PartnerAdapterApi
import bc0.c0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PartnerAdapterApiDefinition : (Scope, ParametersHolder) -> PartnerAdapterApi {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerAdapterApi {
        // The qualifier string must match the name under which that client is registered.
        val retrofit = scope.get<c0_2>(qualifier = named("asdaadapter"))
        return retrofit.b(PartnerAdapterApi::class.java)
    }
}
