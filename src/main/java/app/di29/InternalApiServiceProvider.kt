package app.di29

import app.api.impl.LicencesApiImpl
import app.concurrency.AsyncRunner
import app.crypto2.KeyProvider
import app.network.service.LicenceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Auto-update is restarted on each resolution. LicenceApi is resolved by type here, with no
 * qualifier passed.
 */
val InternalApiServiceProvider: (Scope, ParametersHolder) -> LicencesApiImpl = { scope, _ ->
    val apiService = scope.get<LicenceApi>()
    val proxy = scope.get<AsyncRunner>()
    val secureKeysCacheDelegate = scope.get<KeyProvider>()
    secureKeysCacheDelegate.restartAutoUpdate()

    LicencesApiImpl(proxy, apiService, "https://api-internal.prod.lender.example")
}
