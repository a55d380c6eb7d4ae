package app.di29

import app.network.service.PartnerAdapterApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for the PartnerAdapterApi. Retrofit builds its implementation from the Retrofit
 * instance registered under this named qualifier.
 */
object PartnerAdapterApiDefinition : (Scope, ParametersHolder) -> PartnerAdapterApi {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerAdapterApi {
        // Resolution fails if no Retrofit is registered under exactly this qualifier.
        val retrofit = scope.get<Retrofit>(qualifier = named("asdaadapter"))
        return retrofit.create(PartnerAdapterApi::class.java)
    }
}
