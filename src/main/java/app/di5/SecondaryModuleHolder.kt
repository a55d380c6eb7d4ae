/*
 * Builds a Koin module for authentication clients, connectivity tracking, step navigation,
 * dispatchers, caching and image validation. Types declared with single are built once and shared.
 * Factory types return a new object on every request, so each consumer of NavigationRouter,
 * ChatCallbacks or ImageFileValidator gets its own state. AuthApi and CustomerSettingsRepository
 * are resolved from the container when a dependent singleton is first built.
 */
package app.di5

import app.auth.AuthApi
import app.authorization.AuthorizationTracker
import app.authorization.AuthorizationTrackerImpl
import cache.Cache
import app.customer.CustomerSettingsRepository
import app.network.ConnectivityReceiver
import app.network.ConnectivityState
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import chat.otp.ChatCallbacks
import chat.otp.ConfirmOTPCodeTimerImpl
import app.validation.ImageFileValidator as PairingStore
import app.picture.Client
import app.picture.PairedClient
import app.chat.steps.NavigationRouter
import app.chat.steps.StepIndex
import app.chat.steps.StepNavigator
import security.CacheApi
import dispatchers.DispatcherProvider
import dispatchers.DefaultDispatcherProvider
import app.validation.ImageFileValidator

object SecondaryModuleHolder {

    val module: Module = module {

        single<PairedClient> {
            // PairingStore is an import alias for ImageFileValidator, so this takes a fresh
            // validator from the factory below and keeps it for this singleton's lifetime.
            PairedClient(
                get<AuthApi>(),
                get<PairingStore>()
            )
        }

        single<Client> {
            Client(get<AuthApi>())
        }

        single<AuthorizationTracker> {
            AuthorizationTrackerImpl(
                settingsRepository = get<CustomerSettingsRepository>()
            )
        }

        single<ConnectivityState> {
            ConnectivityState()
        }

        single<ConnectivityReceiver> {
            // The receiver is given the shared ConnectivityState singleton rather than its own
            // copy.
            ConnectivityReceiver(
                state = get<ConnectivityState>()
            )
        }

        factory<NavigationRouter> {
            // Each injection gets a new navigator starting from a new StepIndex, so navigation
            // position is never shared between consumers.
            StepNavigator()
                .apply {
                    currentStep = StepIndex()
                }
        }

        // One DefaultDispatcherProvider instance serves every DispatcherProvider request.
        single<DispatcherProvider> {
            DefaultDispatcherProvider()
        }

        factory<ChatCallbacks> {
            ConfirmOTPCodeTimerImpl()
        }

        single<CacheApi> {
            Cache(
                contextProvider = androidContext()
            )
        }

        factory<ImageFileValidator> {
            ImageFileValidator(androidContext())
        }

    }
}
