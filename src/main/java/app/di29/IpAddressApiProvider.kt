/*
 * Creates a Retrofit proxy for RootStatusApi on each resolution.
 */
package app.di29

import app.network.service.RootStatusApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The lookup fails if no Retrofit is registered under the "retrofit_ip_address" qualifier; an
 * unqualified Retrofit is not used.
 */
val IpAddressApiProvider: (Scope, ParametersHolder) -> RootStatusApi = { scope, _ ->
    val retrofit = scope.get<Retrofit>(
        qualifier = named("retrofit_ip_address")
    )
    retrofit.create(RootStatusApi::class.java)
}
