package app.di29

import app.network.service.TransactionAuthApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition that creates the TransactionAuthApi implementation from the Retrofit registered
 * under its named qualifier.
 */
object SecureAuthApiDefinition : (Scope, ParametersHolder) -> TransactionAuthApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionAuthApi {
        // The qualifier string must match the Retrofit's registration exactly, or resolution
        // fails.
        val retrofit = scope.get<Retrofit>(qualifier = named("securecustomerauthentication"))
        return retrofit.create(TransactionAuthApi::class.java)
    }
}
