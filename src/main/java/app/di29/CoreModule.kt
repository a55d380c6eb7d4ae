/*
 * Registers each network service interface as a Koin singleton, implemented by Retrofit's create
 * on a Retrofit client looked up by string qualifier. The Retrofit instances are defined under the
 * same names in retrofitModule, so both modules must be loaded together for these lookups to
 * succeed. Because each client is itself a singleton, services that name the same qualifier share
 * its base URL path and timeouts. The debit-cards-repayment, chat-backend, retrofit_solbevio and
 * retrofit_service_versions clients each serve more than one interface here. AddressApi is the
 * exception, taking its client from AddressCaptureClientSingleton rather than a qualified lookup.
 */
package app.di29

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import app.network.service.TimelineApi
import app.network.service.DocumentRemoteApi
import app.network.service.StatementApi
import app.network.service.DebitCardsRepaymentApi
import app.network.service.AuthorizationApi
import app.network.service.AccountApi
import app.network.service.CardsApi
import app.network.service.RetailPartnerApi
import app.network.service.OnboardingAuthApi
import app.network.service.PushNotificationApi
import app.network.service.OpenBankingConsentApi
import app.network.service.TransactionAuthApi
import app.network.service.ServiceVersionApi
import app.network.service.ChatStatusApi
import app.network.service.RootStatusApi
import app.network.service.ChatBackendApi
import app.network.service.IdentityVerificationApi
import app.network.service.SolbevioApi
import app.network.service.SolbevioContentApi
import app.network.service.CatalogItemsApi
import app.network.service.LicenceApi
import app.network.service.DirectDebitApi
import app.network.service.KeycloakTokenApi
import app.network.service.ServiceVersionsCheckApi
import app.network.service.AddressApi

/**
 * The suppression covers the explicit type arguments on single and get, which spell out the bound
 * type even where Kotlin could infer it.
 */
@Suppress("RemoveExplicitTypeArguments")
internal val coreModule = module {

    // A qualifier with no matching definition makes get throw when the service is first resolved,
    // not when the module loads, so a misspelt name only surfaces at first injection.
    single<TimelineApi> {
        get<Retrofit>(qualifier = named("timeline")).create<TimelineApi>()
    }

    // retrofit_download is the client with the 5 connect timeout and an empty baseUrlPath.
    single<DocumentRemoteApi> {
        get<Retrofit>(qualifier = named("retrofit_download")).create<DocumentRemoteApi>()
    }

    single<StatementApi> {
        get<Retrofit>(qualifier = named("statement-processor")).create<StatementApi>()
    }

    single<DebitCardsRepaymentApi> {
        get<Retrofit>(qualifier = named("debit-cards-repayment")).create<DebitCardsRepaymentApi>()
    }

    single<DirectDebitApi> {
        get<Retrofit>(qualifier = named("direct-debit-management")).create<DirectDebitApi>()
    }

    single<AuthorizationApi> {
        get<Retrofit>(qualifier = named("retrofit_authorization")).create<AuthorizationApi>()
    }

    // The empty parentheses pass no arguments, so this registration behaves like the others.
    single<KeycloakTokenApi>() {
        get<Retrofit>(qualifier = named("keycloak-proxy")).create<KeycloakTokenApi>()
    }

    // createdAtStart = false is Koin's default, so this singleton is created lazily like its
    // neighbours.
    single<AccountApi>(createdAtStart = false) {
        get<Retrofit>(qualifier = named("core-customer-agreement")).create<AccountApi>()
    }

    single<CardsApi> {
        get<Retrofit>(qualifier = named("card-lifecycle")).create<CardsApi>()
    }

    single<RetailPartnerApi> {
        get<Retrofit>(qualifier = named("asdaadapter")).create<RetailPartnerApi>()
    }

    single<OnboardingAuthApi> {
        get<Retrofit>(qualifier = named("securecustomerauthentication")).create<OnboardingAuthApi>()
    }

    single<PushNotificationApi> {
        get<Retrofit>(qualifier = named("push-notification-sender")).create<PushNotificationApi>()
    }

    single<OpenBankingConsentApi> {
        get<Retrofit>(qualifier = named("openbankingservice")).create<OpenBankingConsentApi>()
    }

    // TransactionAuthApi reuses the debit-cards-repayment client, so it gets that base path and
    // those timeouts rather than a client of its own.
    single<TransactionAuthApi> {
        get<Retrofit>(qualifier = named("debit-cards-repayment")).create<TransactionAuthApi>()
    }

    single<ServiceVersionApi> {
        get<Retrofit>(qualifier = named("retrofit_service_versions")).create<ServiceVersionApi>()
    }

    // ChatStatusApi, RootStatusApi and ChatBackendApi all resolve the same chat-backend singleton
    // client.
    single<ChatStatusApi> {
        get<Retrofit>(qualifier = named("chat-backend")).create<ChatStatusApi>()
    }

    single<RootStatusApi> {
        get<Retrofit>(qualifier = named("chat-backend")).create<RootStatusApi>()
    }

    single<ChatBackendApi> {
        get<Retrofit>(qualifier = named("chat-backend")).create<ChatBackendApi>()
    }

    single<IdentityVerificationApi> {
        get<Retrofit>(qualifier = named("identity-and-verification")).create<IdentityVerificationApi>()
    }

    // SolbevioApi, SolbevioContentApi and CatalogItemsApi share retrofit_solbevio, so its settings
    // apply to all three.
    single<SolbevioApi> {
        get<Retrofit>(qualifier = named("retrofit_solbevio")).create<SolbevioApi>()
    }

    single<SolbevioContentApi> {
        get<Retrofit>(qualifier = named("retrofit_solbevio")).create<SolbevioContentApi>()
    }

    single<CatalogItemsApi> {
        get<Retrofit>(qualifier = named("retrofit_solbevio")).create<CatalogItemsApi>()
    }

    single<LicenceApi> {
        get<Retrofit>(qualifier = named("licencingservice")).create<LicenceApi>()
    }

    // Shares the retrofit_service_versions client with ServiceVersionApi.
    single<ServiceVersionsCheckApi> {
        get<Retrofit>(qualifier = named("retrofit_service_versions")).create<ServiceVersionsCheckApi>()
    }

    // The address capture service has a client of its own (AddressCaptureClientSingleton).
    single<AddressApi> {
        (AddressCaptureClientSingleton(this, it) as Retrofit).create<AddressApi>()
    }
}
