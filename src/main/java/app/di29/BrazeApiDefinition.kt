package app.di29

import app.network.service.BrazeApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object BrazeApiDefinition : (Scope, ParametersHolder) -> BrazeApi {
    override fun invoke(scope: Scope, params: ParametersHolder): BrazeApi {
        // The Retrofit registered under the "retrofit_braze" qualifier; any other qualifier gives a
        // different client.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_braze"))
        return retrofit.create(BrazeApi::class.java)
    }
}
