/*
 * Creates the LicenceApi Retrofit proxy from the Retrofit bound under the "licencingservice"
 * qualifier; without that binding the lookup fails.
 */
package app.di29

import app.network.service.LicenceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val LicencingApiProvider: (Scope, ParametersHolder) -> LicenceApi = { scope, _ ->
    val retrofit = scope.get<Retrofit>(
        qualifier = named("licencingservice")
    )
    retrofit.create(LicenceApi::class.java)
}
