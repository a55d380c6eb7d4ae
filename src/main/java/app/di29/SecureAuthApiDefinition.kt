package app.di29

import app.network.service.TransactionAuthApi
import bc0.c0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SecureAuthApiDefinition : (Scope, ParametersHolder) -> TransactionAuthApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionAuthApi {
        // Transaction auth calls go through the "securecustomerauthentication" client only.
        val retrofit = scope.get<c0_2>(qualifier = named("securecustomerauthentication"))
        return retrofit.b(TransactionAuthApi::class.java)
    }
}
