package app.di29

import app.network.service.ServiceVersionApi
import retrofit2.Retrofit
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object ServiceVersionsApiSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Resolved under its own "retrofit_service_versions" qualifier, not the "retrofit_solbevio"
        // one shared by the Solbevio APIs.
        val qualifier = named("retrofit_service_versions")
        return scope.get<Retrofit>(qualifier).create(ServiceVersionApi::class.java)
    }
}
