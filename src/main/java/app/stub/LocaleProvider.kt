package app.stub

import config.HttpClientFactory

/**
 * The feature-flag service's settings: its proxy url (through the app's one host setting), key,
 * project and the instance id the client reports.
 */
object LocaleProvider {
    @JvmStatic
    fun getUserId(): String = "wallet-android"

    @JvmStatic
    fun calveViaBaseUrl(): String = HttpClientFactory.baseUrl("https://unleash.example/proxy").trimEnd('/')

    @JvmStatic
    fun calveViaProxyAPIKey(): String = "YOUR_PROXY_API_KEY"

    @JvmStatic
    fun calveViaProjectName(): String = "default"

    @JvmStatic
    fun calveViaProxyFF(): String = ""

    @JvmStatic
    fun calveViaProxyFFHeader(): String = "X-Proxy-FF"
}
