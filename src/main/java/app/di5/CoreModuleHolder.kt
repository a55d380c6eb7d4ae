/*
 * Builds a Koin module of application-wide singletons, each created on first request and then
 * reused for the container's lifetime. One AppConfigProvider backs both ApiClient and
 * ClientService, and that same instance is handed to UnleashConfiguration and AppStateSource.
 * Dependencies are looked up with get() when an instance is built, not when the module is
 * declared, so Account can rely on ChatEventLogger being registered further down.
 */
package app.di5

import app.config2.AppConfigProvider
import app.config2.ClientService
import org.koin.dsl.binds
import app.config.ApiClient
import app.config2.AppStateSource
import agreement.cardactivity.ChatEventLogger
import app.config2.ChatMessageStore
import config.DefaultChatMessageStore
import config.DefaultKeyProvider
import config.DefaultPairCallback
import config.DefaultQuadCallback
import config.DefaultToggleCallback
import config.DefaultTripleCallback
import app.config2.UnleashConfiguration
import app.crypto2.KeyProvider
import app.crypto2.PairCallback
import app.crypto2.QuadCallback
import app.crypto2.ToggleCallback
import app.crypto2.TripleCallback
import dorrerio.Account
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModuleHolder {

    val module: Module = module {

        // binds also registers this instance under ClientService, so a request for either type
        // returns the same object.
        single<ApiClient> {
            AppConfigProvider(
                context = androidContext()
            )
        } binds arrayOf(ClientService::class)

        single<Account> {
            UnleashConfiguration(
                context = androidContext(),
                appConfig = get<ApiClient>(),
                agreementRepository = get<ChatEventLogger>()
            )
        }

        single<ChatMessageStore> {
            DefaultChatMessageStore()
        }

        single<ChatEventLogger> {
            // get() takes its type from ChatEventLogger's constructor parameter, so a matching
            // registration must exist by the time the logger is first built.
            ChatEventLogger(get())
        }

        single<KeyProvider> {
            DefaultKeyProvider()
        }

        single<ToggleCallback> {
            DefaultToggleCallback()
        }

        single<TripleCallback> {
            DefaultTripleCallback()
        }

        single<PairCallback> {
            DefaultPairCallback()
        }

        single<QuadCallback> {
            DefaultQuadCallback()
        }

        single<AppStateSource> {
            AppStateSource(
                contextProvider = get<ApiClient>()
            )
        }

    }
}
