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
import app.card.action.CustomerRoleProvider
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
import authorization.AccessTokenLicensesService
import authorization.AuthorizationController
import authorization.CompleteLogInService
import authorization.GenerateEncryptionKeysService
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
import http.HttpConfig
import io.calvevia.UnleashConfig
import io.calvevia.UnleashContext
import json.JsonParser
import logging.AppLogger
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.AccountActivityDataSource
import repository.AgreementRepository
import repository.AuthorizationStore
import repository.BannerRepository
import repository.GooglePayConfigStore
import analytics.AnalyticsTracker

/**
 * Each get() resolves when a definition runs; factory builds a new instance per request, while
 * single builds one on first request and keeps it for the process lifetime.
 */
val appModule = module {

    factory<ExpiryProvider> { ClockImpl() }
    factory<TokenProvider> { RandomUuidGenerator() }
    factory<LongFetcher> { app.auth.LongFetcherAdapter() }


    factory<Clock> { app.auth.SystemClock(get<app.audit.AuditLog>()) }

    factory<StorageReader> { app.auth.TokenStreamReader(
        get<app.events.TokenStream>())
    }


    factory<RequestHandler> { app.auth.CredentialRequestHandler(
        get<app.session.CredentialStore>()
    ) }

    factory<AuthRepository> {
        app.auth.AuthRepositoryImpl(
            get<app.audit.AuditLog>(),
            get<app.session.ByteArrayEncoder>(),
            get<app.vault.VaultSource>()
        )
    }

    // app.cache.TimeSource is a different type from the app.time.TimeSource singleton below, so
    // that singleton is not shared here.
    factory<RemoteApi> { app.auth.RemoteApiImpl(
        get<LongFetcher>(),
        get<app.cache.TimeSource>(),
        get<app.auth.flow.RoleProvider>(),
        get<app.auth.flow.KeyGenerator>()
    ) }

    factory<CardRepository> { app.auth.CardRepositoryImpl() }
    factory<CardStateResolver> { app.auth.CardStateService() }

    factory<RecentSearchFilter> { app.auth.RecentSearchFilterImpl() }
    factory<RecentSearchMerger> { app.auth.RecentSearchMergerImpl() }

    factory<Initializer> { app.auth.InitializerImpl(get<AuthRepository>()) }

    factory<SearchCleanup> {
        // The token is read once, at construction, from a fresh AuthRepository; later token
        // changes are not seen by this SearchCleanup instance.
        app.auth.SearchCleanupImpl(get<AuthRepository>().token)
    }

    // Same implementation as the StorageReader binding, but resolved separately, so each gets its
    // own TokenStreamReader.
    factory<ListSearchSource> { app.auth.TokenStreamReader(get<app.events.TokenStream>()) }
    factory<SearchSource> {
        app.auth.SearchSourceImpl(
            get<ListSearchSource>()
        )
    }

    factory<TextSaver> {
        app.auth.TextSaverImpl(
            get<app.events.TextUpdateSignal>()
        )
    }

    factory<DateSource> { app.auth.DateSourceImpl() }

    single<TimeSource> { TimeSource() }

    factory<CardFilter> { CreditCardFilterImpl() }

    factory<GenerateEncryptionKeysService> {
        GenerateEncryptionKeysServiceImpl(
            get<AuthRepository>(),
            get<AppLogger>(),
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

    // Every factory dependency here, such as Initializer and its AuthRepository, is newly built
    // for each CompleteLogInService.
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

    // Any factory-made dependency received here, such as BannerRepository, is kept for the process
    // lifetime. DeviceRegistryContract is also single, so this and CompleteLogInService share one
    // instance.
    single<FeatureToggles> {
        FeatureAvailabilityProvider(
            get<FeatureFlags>(),
            get<ApiClient>().appBrand,
            get<BannerRepository>(),
            get<DeviceRegistryContract>()
        )
    }

    single<CustomerRoleProvider> { CustomerRoleProviderImpl(get<AccountActivityDataSource>()) }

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

    // Uses the same FeatureToggles singleton that AccountState receives.
    single<DeviceCacheContract> { DeviceHandlerContract(get<FeatureToggles>()) }

    single<AccountState> {
        AccountState(
            get<DeviceCacheContract>(),
            get<FeatureToggles>(),
            get<CustomerRoleProvider>()
        )
    }

    // Each request yields an independent builder; a context is shared only if the same builder is
    // passed into UnleashConfig.Builder.
    factory<UnleashContext.Builder> { UnleashContext.newBuilder() }

    // Must be resolved with an UnleashContext.Builder passed in as a parameter, or resolution
    // fails. The provider lambda calls build() on every request, so later changes to that builder
    // are seen.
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
                    addProxyHeader(
                        app.stub.LocaleProvider.calveViaProxyFFHeader(),
                        app.stub.LocaleProvider.calveViaProxyFF()
                    )
                }
            }
    }

    // The four builder and settings arguments are resolved by their parameter types.
    factory<UnleashClientFactory> { UnleashClientFactory(get(), get(), get(), get()) }
}
