/*
 * Koin wiring for the app graph: each line binds an interface to the object that builds it, and
 * consumers get those objects through `get()` when an instance is created, so the order of
 * declarations here does not matter. `factory` builds a new object on every request, while
 * `single` builds one on first request and shares it. Feature flags are built in a chain:
 * `FeatureToggles` needs `DeviceRegistryContract`, which needs `UnleashClientFactory`, which is
 * built from an Unleash context builder and a config builder that share that context builder.
 */
package app.di12

import client.SuspendableAction
import analytics.AnalyticsTrackerImpl
import app.auth.ClockImpl
import app.auth.RandomUuidGenerator
import app.auth.flow.AccessTokenLicensesServiceImpl
import app.auth.flow.AgreementStateServiceImpl
import app.auth.flow.CompleteLogInServiceImpl
import app.auth.flow.EncryptedTokenParser
import app.auth.flow.GenerateEncryptionKeysServiceImpl
import app.card.action.CardActionHandler as CustomerRoleProvider
import app.card.action.CustomerRoleProviderImpl
import app.card.validation.CardFilter
import app.card.validation.CardRepository
import app.card.validation.CardStateResolver
import app.clock.DateSource
import app.config.ApiClient
import app.config.FeatureFlags
import app.events.EventForwarder
import app.googlepay2.GooglePayConfigurationService
import app.lookup.ListSearchSource
import app.lookup.SearchSource
import app.search3.RecentSearchFilter
import app.search3.RecentSearchMerger
import app.search3.SearchCleanup
import app.session.AuthRepository
import app.session.Clock
import app.session.ExpiryProvider
import app.session.Initializer
import app.session.Interceptor
import app.session.LongFetcher
import app.session.RemoteApi
import app.session.RequestHandler
import app.session.StorageReader
import app.session.TokenProvider
import app.text2.TextSaver
import app.text2.TextSupplier
import app.time.TimeSource
import authorization.TokenAuthorizer as AccessTokenLicensesService
import authorization.AuthorizationController
import authorization.AuthorizationSubmitter as CompleteLogInService
import authorization.AuthorizationRunner as GenerateEncryptionKeysService
import authorization.TokenRequestFactory
import card.CreditCardFilterImpl
import com.google.gson.Gson
import dorrerio.AccountState
import dorrerio.DeviceCacheContract
import dorrerio.DeviceHandlerContract
import dorrerio.DeviceRegistryContract
import dorrerio.DeviceSessionContract
import dorrerio.FeatureAvailabilityProvider
import dorrerio.FeatureToggles
import dorrerio.UnleashClientFactory
import app.auth3.HttpConfigContract as HttpConfig
import io.calvevia.UnleashConfig
import io.calvevia.UnleashContext
import l60.JsonParserContract as JsonParser
import app.keys.KeyCipher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import datasource.AccountActivityDataSource
import repository.AgreementRepository
import datasource.AuthorizationStore
import repository.BannerRepository
import datasource.GooglePayConfigStore
import analytics.AnalyticsTracker

val appModule = module {

    factory<ExpiryProvider> { ClockImpl() }
    // Registering `ClockImpl` both as `ExpiryProvider` and as itself means each of the two lookups
    // succeeds, and each returns its own new instance.
    factory { ClockImpl() }
    factory<TokenProvider> { RandomUuidGenerator() }
    // Definitions passed with `definition =` are function values instead of inline lambdas, and
    // Koin calls them on every request here because they are factories.
    factory<LongFetcher>(definition = AccountIdServiceFactory)


    factory<Clock>(definition = AuthorizationTokenProviderFactory)

    factory<StorageReader>(definition = EncryptedPayloadFactoryFactory)


    factory<RequestHandler>(definition = AuthorizationProviderAdapterFactory)

    factory<AuthRepository>(definition = AuthorizationServiceFactory)

    factory<RemoteApi>(definition = LoginUseCaseAdapterFactory)
    factory<app.auth3.CredentialsStore>(definition = di.TokenServiceLambda)
    // A single `RsaKeyCipher` is shared by every consumer, including each new
    // `GenerateEncryptionKeysServiceImpl`.
    single<KeyCipher> { app.keys.RsaKeyCipher() }

    factory<CardRepository>(definition = CreditCardServiceFactory)
    factory<CardStateResolver>(definition = PrimaryCardValidatorFactory)

    factory<RecentSearchFilter>(definition = TransactionFilterFactory)
    factory<RecentSearchMerger>(definition = RecentSearchGrouperFactory)

    factory<Initializer>(definition = FetchCustomerProfileServiceFactory)

    factory<SearchCleanup>(definition = RecentSearchesValidatorFactory)

    factory<ListSearchSource>(definition = LatestServiceVersionsServiceFactory)
    factory<SearchSource>(definition = SearchSourceFactory)

    factory<TextSaver>(definition = MessagingTokenServiceFactory)

    factory<DateSource>(definition = ExpiryAdapterFactory)

    single<TimeSource> { TimeSource() }

    factory<CardFilter> { CreditCardFilterImpl() }

    // A new `AuthRepository` is built for each service, but the `KeyCipher` is the shared single.
    // `HttpConfig` has no definition in this module, so this factory throws on resolution unless
    // another loaded module binds it.
    factory<GenerateEncryptionKeysService> {
        GenerateEncryptionKeysServiceImpl(
            get<AuthRepository>(),
            get<KeyCipher>(),
            get<HttpConfig>()
        )
    }

    factory<AnalyticsTracker> { AnalyticsTrackerImpl(get<EventForwarder>()) }

    factory<AccessTokenLicensesService> { AccessTokenLicensesServiceImpl (
        get<BannerRepository>(),
        get<TokenRequestFactory>(),
        get<FeatureToggles>()
    ) }

    factory<TokenRequestFactory> { EncryptedTokenParser(
        get<Gson>(),
        get<JsonParser>()
    )
    }

    factory<AuthorizationController> { AgreementStateServiceImpl(
        get<AgreementRepository>()
    ) }

    // Every request builds a fresh graph of nine dependencies, so factory-bound ones are rebuilt
    // each time and singles such as `DeviceRegistryContract` are reused.
    factory<CompleteLogInService> {
        CompleteLogInServiceImpl(
            get<AuthorizationStore>(),
            get<Initializer>(),
            get<TextSupplier>(),
            get<TextSaver>(),
            get<Interceptor>(),
            get<SuspendableAction>(),
            get<GenerateEncryptionKeysService>(),
            get<AccessTokenLicensesService>(),
            get<DeviceRegistryContract>()
        )
    }

    factory { FeatureFlags() }

    // As a single, this reads `appBrand` from `ApiClient` only once, on first resolution, and
    // every later consumer sees the value captured then.
    single<FeatureToggles> {
        FeatureAvailabilityProvider(
            get<FeatureFlags>(),
            get<ApiClient>().appBrand,
            get<BannerRepository>(),
            get<DeviceRegistryContract>()
        )
    }

    single<CustomerRoleProvider> { CustomerRoleProviderImpl(get<AccountActivityDataSource>()) }

    // Because this is a single, the `UnleashClientFactory` it receives, together with its context
    // and config builders, is created only once for this binding.
    single<DeviceRegistryContract> {
        DeviceSessionContract(
            get<AccountActivityDataSource>(),
            get<UnleashClientFactory>()
        )
    }


    factory<GooglePayConfigurationService> {
        GooglePayConfigurationService(
            get<GooglePayConfigStore>()
        )
    }

    single<DeviceCacheContract> { DeviceHandlerContract(get<FeatureToggles>()) }

    // All three dependencies are singles, so `AccountState` shares the same toggles and role
    // provider as the rest of the app.
    single<AccountState> {
        AccountState(
            get<DeviceCacheContract>(),
            get<FeatureToggles>(),
            get<CustomerRoleProvider>()
        )
    }

    // A new builder on every request, so separate Unleash clients do not share context state
    // unless the builder is passed on as a parameter.
    factory<UnleashContext.Builder> { UnleashContext.newBuilder() }

    // This definition needs a parameter, so a `get` without `parametersOf(builder)` fails.
    // `LocaleProvider` values are read once per build, but the context provider calls `build()`
    // each time it runs, so later changes to the builder show up in the contexts sent.
    factory<UnleashConfig.Builder> { (unleashContextBuilder : UnleashContext.Builder) ->
        UnleashConfig.newBuilder()
            .appName("wallet-android")
            .instanceId(app.stub.LocaleProvider.getUserId())
            .unleashContextProvider { unleashContextBuilder.build() }
            .proxyAPIKey(app.stub.LocaleProvider.calveViaProxyAPIKey())
            .projectName(app.stub.LocaleProvider.calveViaProjectName())
            .unleashAPI(app.stub.LocaleProvider.calveViaBaseUrl())
            .apply {
                // The proxy header is only sent when a proxy value is configured
                if(app.stub.LocaleProvider.calveViaProxyFF().isNotEmpty()){
                    // Both the header name and the header value come from `LocaleProvider`, and
                    // they are read again here after the emptiness check.
                    addProxyHeader(
                        app.stub.LocaleProvider.calveViaProxyFFHeader(),
                        app.stub.LocaleProvider.calveViaProxyFF()
                    )
                }
            }
    }

    // The config builder is given the same context builder, so the context the factory fills is
    // the one the config sends.
    factory<UnleashClientFactory> {
        val contextBuilder = get<UnleashContext.Builder>()
        // The two trailing `get()` calls take their types from the `UnleashClientFactory`
        // constructor parameters.
        UnleashClientFactory(contextBuilder, get { parametersOf(contextBuilder) }, get(), get())
    }
}
