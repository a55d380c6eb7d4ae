package app.di29

import b90.named
import bc0.Retrofit
import k0.ModuleFactory
import config.ApiClientProvider
import config.ClientConfig
import config.HttpClientFactory
import config.SerializationConfig

@Suppress("RemoveExplicitTypeArguments")
internal val retrofitModule = ModuleFactory.module {
    single<ApiClientProvider> {
        ApiClientProvider(get())
    }

    single<HttpClientFactory> {
        HttpClientFactory(get(), get())
    }

    single<ClientConfig> {
        // ClientConfig receives only the json member of SerializationConfig, not the whole object.
        ClientConfig(get<SerializationConfig>().json, get())
    }

    single<SerializationConfig> {
        SerializationConfig(get())
    }


    // Each qualifier string must match exactly the string CoreModule passes to named when it looks
    // the client up. In entries of this style, the name given to build repeats the qualifier.
    single<Retrofit>(named(qualifier = "timeline")) {
        get<HttpClientFactory>().withConfig(TimelineClientConfig).build(
            "timeline",
        )
    }

    single<Retrofit>(named(qualifier = "card-lifecycle")) {
        get<HttpClientFactory>().withConfig(CardLifeCycleClientConfig).build(
            "card-lifecycle",
        )
    }

    single<Retrofit>(named(qualifier = "core-customer-agreement")) {
        get<HttpClientFactory>()
            .withConfig(CustomerAgreementClientConfig)
            .build("core-customer-agreement")
    }

    single<Retrofit>(named(qualifier = "debit-cards-repayment")) {
        get<HttpClientFactory>().withConfig(DebitCardsClientConfig)
            .build("debit-cards-repayment")
    }

    single<Retrofit>(named(qualifier = "direct-debit-management")) {
        get<HttpClientFactory>().withConfig(DirectDebitClientConfig).build(
            "direct-debit-management",
        )
    }

    single<Retrofit>(named(qualifier = "front-end-if-core-service")) {
        get<HttpClientFactory>().withConfig(FrontEndClientConfig).build(
            "front-end-if-core-service"
        )
    }

    single<Retrofit>(named(qualifier = "push-notification-sender")) {
        get<HttpClientFactory>().withConfig(PushNotificationClientConfig).build(
            "push-notification-sender",
        )
    }

    // From here on, clients come from ApiClientProvider with explicit timeouts instead of a
    // per-service config object. Every one uses a read timeout of 180.
    single<Retrofit>(named(qualifier = "statement-processor")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "statement-processor"
        )
    }

    single<Retrofit>(named(qualifier = "openbankingservice")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "openbankingservice"
        )
    }

    single<Retrofit>(named(qualifier = "securecustomerauthentication")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "securecustomerauthentication"
        )
    }

    // This entry and licencingservice use a connect timeout of 180, six times the 30 used by the
    // other ApiClientProvider services.
    single<Retrofit>(named(qualifier = "asdaadapter")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 180,
            readTimeout = 180,
            baseUrlPath = "asdaadapter"
        )
    }

    single<Retrofit>(named(qualifier = "licencingservice")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 180,
            readTimeout = 180,
            baseUrlPath = "licencingservice"
        )
    }

    // This is the only client with a connect timeout of 5, and the only one whose baseUrlPath is
    // empty.
    single<Retrofit>(named(qualifier = "retrofit_download")) {
        get<ApiClientProvider>()
            .createClient(
                connectTimeout = 5,
                readTimeout = 180,
                baseUrlPath = ""
            )

    }

    // Qualifiers with the retrofit_ prefix differ from their baseUrlPath; for example,
    // retrofit_address uses addresscapture. Look clients up by qualifier, not by path.
    single<Retrofit>(named(qualifier = "retrofit_address")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "addresscapture"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_solbevio")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "solbevio"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_authorization")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "authorization"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_service_versions")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "serviceversions"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_ip_address")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "ipify"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_braze")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "braze"
        )
    }

    single<Retrofit>(named(qualifier = "retrofit_twilio")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "twilio"
        )
    }

    single<Retrofit>(named(qualifier = "identity-and-verification")) {
        get<ApiClientProvider>()
            .createClient(
                connectTimeout = 30,
                readTimeout = 180,
                baseUrlPath = "identityandverification"
            )
    }

    single<Retrofit>(named(qualifier = "chat-backend")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "chatbackend"
        )
    }

    single<Retrofit>(named(qualifier = "keycloak-proxy")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "keycloakproxy"
        )

    }
}
