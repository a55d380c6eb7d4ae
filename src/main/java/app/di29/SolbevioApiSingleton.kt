package app.di29

import app.network.service.SolbevioApi
import retrofit2.Retrofit
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object SolbevioApiSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Shares the "retrofit_solbevio" qualifier with SolbevioServiceApiSingleton, so both
        // interfaces come from the same Retrofit binding.
        val qualifier = named("retrofit_solbevio")
        return scope.get<Retrofit>(qualifier).create(SolbevioApi::class.java)
    }
}
