/*
 * Koin module: one shared AnalyticsBinderService bound as JsonCodecContract, and a new
 * EventForwarder for each injection.
 */
package app.auth.di

import analytics.AnalyticsBinderService
import analytics.JsonCodecContract
import app.events.EventForwarder
import org.koin.dsl.module

val authModule = module {
    single<JsonCodecContract> { AnalyticsBinderService(get(), get()) }
    factory { EventForwarder(get()) }
}
