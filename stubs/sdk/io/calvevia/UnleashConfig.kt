// Stand-in for the Unleash Android proxy client's configuration (io.calvevia = the renamed
// io.getunleash proxy SDK, not served by the registry): where the client polls its toggles and
// what it sends with each poll. Point proxyUrl/unleashAPI at the local back end (127.0.0.1).
package io.calvevia

import io.calvevia.polling.PollingMode

class UnleashConfig private constructor(builder: Builder) {
    val proxyUrl: String? = builder.proxyUrl ?: builder.unleashAPI
    val clientKey: String? = builder.clientKey ?: builder.proxyAPIKey
    val appName: String? = builder.appName
    val instanceId: String? = builder.instanceId
    val projectName: String? = builder.projectName
    val pollingMode: PollingMode? = builder.pollingMode
    val headers: Map<String, String> = LinkedHashMap(builder.headers)
    val contextProvider: (() -> UnleashContext)? = builder.contextProvider

    class Builder internal constructor() {
        internal var proxyUrl: String? = null
        internal var unleashAPI: String? = null
        internal var clientKey: String? = null
        internal var proxyAPIKey: String? = null
        internal var appName: String? = null
        internal var instanceId: String? = null
        internal var projectName: String? = null
        internal var pollingMode: PollingMode? = null
        internal val headers = LinkedHashMap<String, String>()
        internal var contextProvider: (() -> UnleashContext)? = null

        fun proxyUrl(url: String?) = apply { proxyUrl = url }
        fun unleashAPI(url: String?) = apply { unleashAPI = url }
        fun clientKey(key: String?) = apply { clientKey = key }
        fun proxyAPIKey(key: String?) = apply { proxyAPIKey = key }
        fun appName(name: String?) = apply { appName = name }
        fun instanceId(id: String?) = apply { instanceId = id }
        fun projectName(name: String?) = apply { projectName = name }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }
        fun addProxyHeader(name: String, value: String) = apply { headers[name] = value }
        fun unleashContextProvider(provider: () -> UnleashContext) = apply { contextProvider = provider }
        fun build() = UnleashConfig(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
