package app.di29

import app.network.service.OpenBankingConsentApi
import retrofit2.Retrofit
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object OpenBankingApiSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The "openbankingservice" name must match the name the Retrofit binding was registered under.
        val qualifier = named("openbankingservice")
        return scope.get<Retrofit>(qualifier).create(OpenBankingConsentApi::class.java)
    }
}
