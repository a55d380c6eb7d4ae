/*
 * Builds the LicencesApiImpl that appModule binds as LicencesApi from the scope's LicenceApi and
 * AsyncRunner plus a fixed base URL.
 */
package app.di29

import app.api.impl.LicencesApiImpl
import dispatch.AsyncRunner
import app.crypto2.KeyProvider
import app.network.service.LicenceApi
import config.HttpClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * KeyProvider.start() runs on every resolution; trimEnd('/') strips all trailing slashes, so
 * "host//" reaches LicencesApiImpl as "host".
 */
val InternalApiServiceProvider: (Scope, ParametersHolder) -> LicencesApiImpl = { scope, _ ->
    val apiService = scope.get<LicenceApi>()
    val proxy = scope.get<AsyncRunner>()
    val secureKeysCacheDelegate = scope.get<KeyProvider>()
    secureKeysCacheDelegate.start()

    LicencesApiImpl(proxy, apiService, HttpClientFactory.baseUrl("https://api-internal.prod.lender.example").trimEnd('/'))
}
