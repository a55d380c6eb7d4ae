/*
 * Registers the live chat feature's objects in a Koin module, so screens and services ask the
 * container for them instead of building them. Most bindings are factories that create a new
 * instance on every lookup, while the web bridge, the chat client manager and the coroutine scope
 * are singles shared across the app. Constructor arguments come from get(), which resolves
 * whatever type each parameter needs from the container. The sub-options and chat view models also
 * need values that the caller passes at lookup time.
 */
package app.liveChat.di

import app.actions2.PrimaryActionHandler
import app.actions2.SecondaryActionHandler
import chat.SessionController
import chat.TwilioChatClientApi
import clock.ClockProvider
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatManager
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatViewModel
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOptionsStructure
import app.livechat.LiveChatSubOptionsViewModel
import livechat.async.HtmlProvider
import livechat.async.LiveChatHtmlProvider
import live.chat.options.LiveChatOptionsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.chat.presentation.ChatClientManager
import app.chat.presentation.ChatClientManagerImpl
import app.livechat.selfserve.ViewModelHolder
import app.auth3.AccountStore
import app.chat.usecase.Fetcher
import app.chat.usecase.LiveChatNavigator
import app.chat.usecase.ProfileHolder
import app.chat.usecase.Validator
import livechat.LiveChatAvailabilityInteractorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import livechat.LiveChatSessionStatusInteractorImpl

object LiveChatModule {
    val appModule = module {
        factory<LiveChatOptionsStructure> {
            LiveChatOptionsStructure(androidContext())
        }

        factory<HtmlProvider> {
            // A new ClockProvider is built for each HtmlProvider instead of being resolved from
            // the container.
            LiveChatHtmlProvider(androidContext(), ClockProvider())
        }

        factory<LiveChatOptionsViewModel> {
            LiveChatOptionsViewModel(
                structure = get(),
                repository = get(),
                analytics = get()
            )
        }

        factory<PrimaryActionHandler> {
            PrimaryActionHandler(get(), get())
        }

        factory<SecondaryActionHandler> {
            SecondaryActionHandler(get(), get())
        }

        // The caller must pass a LiveChatOption as a lookup parameter, for example through
        // parametersOf, or resolution fails.
        factory<LiveChatSubOptionsViewModel> { (option: LiveChatOption) ->
            LiveChatSubOptionsViewModel(
                rootOption = option,
                chatRepository = get(),
                chatTracker = get(),
                featureToggles = get(),
                analyticsTracker = get(),
            )
        }

        // Lookup parameters are read by position, so the reference string must come before the
        // category.
        factory<LiveChatViewModel> { (reference: String, category: ChatCategory) ->
            LiveChatViewModel(
                reference = reference,
                category = category,
                loader = get(),
                latest = get(),
                networkMonitor = get(),
                htmlProvider = get(),
                chatStore = get(),
                chatBridge = get(),
                navigator = get(),
                logger = get(),
                tracker = get()
            )
        }

        // As a single, one LiveChatManager holding the application lives for the whole app. It is
        // bound only as LiveChatWebBridge, so a lookup by LiveChatManager itself will not match.
        single<LiveChatWebBridge> {
            LiveChatManager(
                application = androidApplication(),
                gson = get()
            )
        }

        factory<ViewModelHolder> {
            ViewModelHolder(
                gateway = get(),
                tracker = get()
            )
        }

        // The scope argument resolves to the CoroutineScope single declared below. Koin resolves
        // lazily, so the order of declarations in the module does not matter.
        single<ChatClientManager> {
            ChatClientManagerImpl(chatApi = get(), tokenRepository = get(), scope = get())
        }

        factory<Fetcher> { LiveChatAvailabilityInteractorImpl(get(), get()) }
        factory<Validator> { LiveChatSessionStatusInteractorImpl(get(), get()) }
        // With no explicit type, this binding is registered under the class's own type.
        factory { AccountStore(get()) }
        factory { ProfileHolder(get()) }
        factory { LiveChatNavigator(get()) }
        // The application-long scope the chat client and its manager run in.
        single<CoroutineScope> { MainScope() }

        // Because this is a factory, each consumer of SessionController gets its own
        // TwilioChatClientApi.
        factory<SessionController> {
            TwilioChatClientApi(
                get(),
                get()
            )
        }
    }
}
