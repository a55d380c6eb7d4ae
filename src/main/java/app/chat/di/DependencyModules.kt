/*
 * Registers chat dependencies in a Koin module, binding each interface to an implementation class.
 * Every binding is a factory, so each request builds a new instance, and each get() call resolves
 * a constructor argument from the same container.
 */
package app.chat.di

import app.sytatro.SytaTroInfoUseCaseImpl
import app.sytatro.CardholderInfoCollector
import app.sytatro.OnboardAdditionalCardholderInteractorImpl
import app.sytatro.PhoneValidationResult
import app.sytatro.RegisterSupplementaryCardholderInteractorImpl
import app.cards.common.SytaTroInfoUseCase
import analytics.AnalyticsTrackerImpl as AnalyticsTracker
import api.ChatApiClient
import cards.ChatProfileService
import domain.ChatTokenApi
import credentials.ChatTokenStore
import org.koin.dsl.module

val chatModule =
    module {
        factory<ChatTokenStore> { RegisterSupplementaryCardholderInteractorImpl(get(), get(), get()) }
        factory<ChatTokenApi> { PhoneValidationResult(get(), get()) }
        factory<SytaTroInfoUseCase> {
            SytaTroInfoUseCaseImpl(get())
        }
        factory<ChatProfileService> { OnboardAdditionalCardholderInteractorImpl(get(), get(), get()) }
        factory<ChatApiClient> { CardholderInfoCollector(get()) }
        // Registered under its own concrete type, reached through the import alias for
        // AnalyticsTrackerImpl.
        factory { AnalyticsTracker(get()) }
    }
