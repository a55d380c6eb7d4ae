/*
 * Wires the HTTP configuration chain and the named Retrofit clients that coreModule's service
 * singletons are created from. SerializationConfig feeds its gson to ClientConfig, and ApiClient
 * comes from ApiClientSingleton. Koin resolves these on demand, so the order in which they are
 * declared does not matter. Each Retrofit singleton is keyed by a string qualifier and built by
 * ApiClientProvider from a connect timeout, a read timeout and a base URL path. There is one
 * instance per qualifier, and every service that requests that qualifier shares it.
 */
package app.di29

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import config.ApiClient
import config.ApiClientProvider
import config.ClientConfig
import config.HttpClientFactory
import config.SerializationConfig

@Suppress("RemoveExplicitTypeArguments")
internal val retrofitModule = module {
    // ApiClientSingleton receives the scope and the definition's parameters, and its result is
    // cast to ApiClient, so a result of another type fails with ClassCastException on first
    // resolution.
    single<ApiClient> {
        ApiClientSingleton(this, it) as ApiClient
    }

    // ApiClientProvider builds every named Retrofit below, so a change to it affects all of those
    // clients.
    single<ApiClientProvider> {
        ApiClientProvider(get())
    }

    // The three constructor arguments are resolved by type, so each needs an unqualified
    // definition in the loaded modules.
    single<HttpClientFactory> {
        HttpClientFactory(get(), get(), get())
    }

    single<ClientConfig> {
        // ClientConfig receives only the gson member of SerializationConfig, not the whole object.
        ClientConfig(get<SerializationConfig>().gson, get(), get(), get())
    }

    single<SerializationConfig> {
        SerializationConfig(get(), get())
    }


    // Each qualifier string must match exactly the string CoreModule passes to named when it looks
    // the client up. In entries of this style, the name given to newClient repeats the qualifier.
    single<Retrofit>(named("timeline")) {
        // newClient gets 30, 180 and the path positionally, whereas the createClient entries
        // further down name their arguments.
        get<ApiClientProvider>().newClient(30, 180, "timeline")
    }

    single<Retrofit>(named("card-lifecycle")) {
        get<ApiClientProvider>().newClient(30, 180, "card-lifecycle")
    }

    single<Retrofit>(named("core-customer-agreement")) {
        get<ApiClientProvider>().newClient(30, 180, "core-customer-agreement")
    }

    single<Retrofit>(named("debit-cards-repayment")) {
        get<ApiClientProvider>().newClient(30, 180, "debit-cards-repayment")
    }

    single<Retrofit>(named("direct-debit-management")) {
        get<ApiClientProvider>().newClient(30, 180, "direct-debit-management")
    }

    single<Retrofit>(named("front-end-if-core-service")) {
        get<ApiClientProvider>().newClient(30, 180, "front-end-if-core-service")
    }

    single<Retrofit>(named("push-notification-sender")) {
        get<ApiClientProvider>().newClient(30, 180, "push-notification-sender")
    }

    // From here on entries call createClient with named arguments; these values match
    // StatementProcessorProvider's.
    single<Retrofit>(named("statement-processor")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "statement-processor"
        )
    }

    // OpenBankingServiceProvider passes identical arguments, but the two are independent, so one
    // can change without the other.
    single<Retrofit>(named("openbankingservice")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "openbankingservice"
        )
    }

    single<Retrofit>(named("securecustomerauthentication")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "securecustomerauthentication"
        )
    }

    // asdaadapter and licencingservice raise the connect timeout to 180, equal to their read
    // timeout.
    single<Retrofit>(named("asdaadapter")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 180,
            readTimeout = 180,
            baseUrlPath = "asdaadapter"
        )
    }

    single<Retrofit>(named("licencingservice")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 180,
            readTimeout = 180,
            baseUrlPath = "licencingservice"
        )
    }

    // The download client has the shortest connect timeout, 5, and is the only entry with an empty
    // baseUrlPath.
    single<Retrofit>(named("retrofit_download")) {
        get<ApiClientProvider>()
            .createClient(
                connectTimeout = 5,
                readTimeout = 180,
                baseUrlPath = ""
            )

    }

    single<Retrofit>(named("retrofit_address")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "addresscapture"
        )
    }

    single<Retrofit>(named("retrofit_solbevio")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "solbevio"
        )
    }

    single<Retrofit>(named("retrofit_authorization")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "authorization"
        )
    }

    single<Retrofit>(named("retrofit_service_versions")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "serviceversions"
        )
    }

    single<Retrofit>(named("retrofit_ip_address")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "ipify"
        )
    }

    single<Retrofit>(named("retrofit_braze")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "braze"
        )
    }

    single<Retrofit>(named("retrofit_twilio")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "twilio"
        )
    }

    // The qualifier keeps its hyphens while baseUrlPath drops them; coreModule looks the client up
    // by the qualifier, never by the path.
    single<Retrofit>(named("identity-and-verification")) {
        get<ApiClientProvider>()
            .createClient(
                connectTimeout = 30,
                readTimeout = 180,
                baseUrlPath = "identityandverification"
            )
    }

    single<Retrofit>(named("chat-backend")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "chatbackend"
        )
    }

    // Same split: keycloak-proxy is the lookup key, while keycloakproxy is the baseUrlPath.
    single<Retrofit>(named("keycloak-proxy")) {
        get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "keycloakproxy"
        )

    }
}
