package app.di29

import app.network.service.CatalogItemsApi
import retrofit2.Retrofit
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object SolbevioServiceApiSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Reuses the "retrofit_solbevio" qualifier, so CatalogItemsApi comes from the same Retrofit as
        // SolbevioApi.
        val qualifier = named("retrofit_solbevio")
        return scope.get<Retrofit>(qualifier).create(CatalogItemsApi::class.java)
    }
}
