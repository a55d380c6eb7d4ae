/*
 * Produces an IdentityVerificationApi proxy from the Retrofit instance registered under the
 * qualifier "identity-and-verification".
 */
package app.di29

import app.network.service.IdentityVerificationApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class IdentityVerificationApiDefinition : Function2<Scope, ParametersHolder, IdentityVerificationApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentityVerificationApi {
        // The lookup throws if no Retrofit is bound under exactly this name.
        return scope.get<Retrofit>(named("identity-and-verification"))
            .create(IdentityVerificationApi::class.java)
    }

    companion object {
        val instance = IdentityVerificationApiDefinition()
    }
}
