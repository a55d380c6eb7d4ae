/*
 * Builds an UnleashClient in two steps. It fills the injected context builder with an app name, an
 * optional user id, the environment and four string properties. It then configures the proxy URL,
 * the client key and auto-polling with an interval of 60, and that polling sends update notices to
 * onFlagsUpdated through ToggleUpdateListener.
 */
package dorrerio

import app.config.ApiClient
import app.stub.LocaleProvider
import io.calvevia.UnleashClient
import io.calvevia.UnleashConfig
import io.calvevia.UnleashContext
import io.calvevia.polling.PollingModes
import jaja.co.uk.util.logging.Logger

class UnleashClientFactory(
    private val contextBuilder: UnleashContext.Builder,
    private val configBuilder: UnleashConfig.Builder,
    private val settings: Account,
    private val productAgreements: ApiClient,
) {
    suspend fun createClient(customerId: String?, onFlagsUpdated: () -> Unit): UnleashClient {
        Logger.log("Unleash is not initialized yet, initializing")
        contextBuilder.appName(LocaleProvider.getUserId())
        // Without a customer id, this call sets no user id on the builder.
        if (customerId != null) {
            Logger.info("Unleash property customerId is $customerId"); contextBuilder.userId(customerId)
        }
        contextBuilder.environment(productAgreements.environmentSuffix().also {
            Logger.info("Unleash property environment is $it")
        })
        contextBuilder.properties["brand"] = settings.brandName.also { Logger.log("Unleash property brand is $it") }
        contextBuilder.properties["platform"] = settings.platform.also { Logger.log("Unleash property platform is $it") }
        contextBuilder.properties["appVersion"] = settings.appVersion.also { Logger.log("Unleash property app version is $it") }
        // Falls back to productAgreements.productId both when settings.productId() returns null
        // and when it throws; in the null case the log call runs first, and either result is
        // stored in its string form.
        contextBuilder.properties["productId"] = runCatching {
            settings.productId() ?: Logger.log("Unleash property product id is null using default value").let {
                productAgreements.productId
            }
        }.getOrElse {
            Logger.e("Error fetching product agreement for Unleash, using default value", it); productAgreements.productId
        }.toString().also { Logger.info("Unleash property productId is $it") }
        val unleashConfig = configBuilder
            .proxyUrl(LocaleProvider.calveViaBaseUrl())
            .clientKey(LocaleProvider.calveViaProxyAPIKey())
            .pollingMode(PollingModes.autoPoll(60L, ToggleUpdateListener(onFlagsUpdated)))
            .build()
        return UnleashClient(unleashConfig, contextBuilder.build())
    }
}
