package app.di29

import auth.FeatureFlags
import app.crypto.Environment
import com.google.gson.Gson
import interceptors.AccessKeyInterceptor
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.RequestDecorator
import interceptors.TokenInterceptor
import analytics.Analytics
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import core.AsyncRunner
import core.TokenStore

/**
 * Application-scoped singletons shared across features: serialization ([Gson]), [Analytics],
 * the [Environment], the HTTP interceptors and the common stores.
 */
val dataModule = module {
    // Each singleOf resolves the constructor's arguments from the graph and keeps one instance;
    // declaration order here does not matter.
    singleOf(::AsyncRunner)
    singleOf(::FeatureFlags)
    singleOf(::TokenStore)

    singleOf(::Environment)
    singleOf(::TokenInterceptor)
    singleOf(::JsonHeaderInterceptor)
    singleOf(::RefreshAccessTokenInterceptor)
    singleOf(::AccessKeyInterceptor)
    singleOf(::RequestDecorator)
    singleOf(::LicensingInterceptor)
    // Gson gets an explicit lambda so its no-argument constructor is used.
    single<Gson> { Gson() }
    singleOf(::Analytics)
}
