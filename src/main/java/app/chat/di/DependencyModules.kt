package app.chat.di

import app.sytatro.SytaTroInfoUseCaseImpl
import app.sytatro.CardholderInfoCollector
import app.sytatro.OnboardAdditionalCardholderInteractorImpl
import app.sytatro.PhoneValidationResult
import app.sytatro.RegisterSupplementaryCardholderInteractorImpl
import cm.SytaTroInfoUseCase
import analytics.AnalyticsTracker
import cm.ChatApiClient
import cm.ChatProfileService
import cm.ChatTokenApi
import cm.ChatTokenStore
import org.koin.dsl.module

val chatModule =
    module {
        // Koin factory builds a new instance on every get(), so no instance is shared between
        // callers.
        factory<ChatTokenStore> { RegisterSupplementaryCardholderInteractorImpl(get()) }
        factory<ChatTokenApi> { PhoneValidationResult(get()) }
        // Each get() is resolved by type from the Koin graph, so those types must be declared in a
        // loaded module.
        factory<SytaTroInfoUseCase> {
            SytaTroInfoUseCaseImpl(get(), get(), get())
        }
        factory<ChatProfileService> { OnboardAdditionalCardholderInteractorImpl(get(), get()) }
        factory<ChatApiClient> { CardholderInfoCollector(get(), get(), get()) }
        factory { AnalyticsTracker(get()) }
    }
