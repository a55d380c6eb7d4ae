/*
 * Declares the Koin module of app-wide singletons, each created once on first request and then
 * shared. Definitions made with singleOf get their constructor arguments from the same container,
 * so interceptors and providers can depend on each other whatever their order here.
 */
package app.di29

import auth.AccessTokenProvider
import auth.AccessTokenProviderImpl
import app.crypto.MessageSigner
import com.google.gson.Gson
import interceptors.AccessKeyInterceptor
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.RequestDecorator
import interceptors.TokenInterceptor
import analytics.Analytics
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.session.AuthRepository
import dispatch.AsyncRunner

/**
 * Application-scoped singletons shared across features: serialization ([Gson]), [Analytics],
 * the request signer, the HTTP interceptors and the common stores.
 */
val dataModule = module {
    singleOf(::AsyncRunner)
    // inject yields a Lazy, so AuthRepository is looked up only when the provider first reads it,
    // not when this singleton is built; the instance is also bound as AccessTokenProvider.
    single { AccessTokenProviderImpl(inject<AuthRepository>()) } bind AccessTokenProvider::class

    // Creation is handed to a shared definition object, passing along the current scope and
    // parameters.
    single<MessageSigner> { ConfigBackedServiceDefinition.instance(this, it) }
    singleOf(::TokenInterceptor)
    singleOf(::JsonHeaderInterceptor)
    singleOf(::RefreshAccessTokenInterceptor)
    // The definition object itself is the factory, because it is already a scope-and-parameters
    // function.
    single<AccessKeyInterceptor>(definition = AppIdentifierDefinition)
    single<RequestDecorator> { DownloadServiceDefinition.instance(this, it) }
    singleOf(::LicensingInterceptor)
    // The app's Gson: its deserializers and date format.
    single<Gson>(definition = GsonDefinition)
    singleOf(::Analytics)
}
