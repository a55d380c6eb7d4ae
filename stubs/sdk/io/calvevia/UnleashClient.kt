// Stand-in for the Unleash Android proxy client (io.calvevia = the renamed io.getunleash proxy
// SDK, not served by the registry). It fetches the toggles from the configured proxy URL (GET with
// the context as query parameters and the client key as Authorization), keeps them, answers
// isEnabled/getVariant from them and re-polls on the configured interval.
package io.calvevia

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.calvevia.polling.TogglesUpdatedListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class UnleashClient(
    private val unleashConfig: UnleashConfig,
    private var unleashContext: UnleashContext,
    private val httpClient: OkHttpClient = OkHttpClient()
) : AutoCloseable {

    class Variant(val name: String = "disabled", val enabled: Boolean = false, val payload: Payload? = null)

    class Payload(val type: String? = null, val value: String? = null)

    private class Toggle(val name: String, val enabled: Boolean, val variant: Variant?)

    private class ProxyResponse(@SerializedName("toggles") val toggles: List<Toggle>?)

    @Volatile
    private var toggles: Map<String, Toggle> = emptyMap()
    private val listeners = CopyOnWriteArrayList<TogglesUpdatedListener>()
    private val poller: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "unleash-poller").apply { isDaemon = true }
    }

    init {
        unleashConfig.pollingMode?.listener?.let { listeners.add(it) }
        val interval = unleashConfig.pollingMode?.intervalSeconds ?: 0L
        if (interval > 0) poller.scheduleWithFixedDelay({ runCatching { fetchToggles() } }, 0, interval, TimeUnit.SECONDS)
    }

    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean =
        toggles[toggleName]?.enabled ?: defaultValue

    fun getVariant(toggleName: String): Variant = toggles[toggleName]?.variant ?: Variant()

    fun addTogglesUpdatedListener(listener: TogglesUpdatedListener) {
        listeners.add(listener)
    }

    fun updateContext(context: UnleashContext) {
        unleashContext = context
        poller.execute { runCatching { fetchToggles() } }
    }

    /** Fetches the toggles once; listeners hear of it when they changed. */
    fun fetchToggles() {
        val base = unleashConfig.proxyUrl?.toHttpUrlOrNull() ?: return
        val context = unleashConfig.contextProvider?.invoke() ?: unleashContext
        val url = base.newBuilder().apply {
            (context.appName ?: unleashConfig.appName)?.let { addQueryParameter("appName", it) }
            context.userId?.let { addQueryParameter("userId", it) }
            context.environment?.let { addQueryParameter("environment", it) }
            context.sessionId?.let { addQueryParameter("sessionId", it) }
            context.properties.forEach { (key, value) -> addQueryParameter("properties[$key]", value) }
        }.build()
        val request = Request.Builder().url(url).apply {
            unleashConfig.clientKey?.let { header("Authorization", it) }
            unleashConfig.instanceId?.let { header("UNLEASH-INSTANCEID", it) }
            unleashConfig.headers.forEach { (name, value) -> header(name, value) }
        }.build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return
            val body = response.body?.string() ?: return
            val fetched = Gson().fromJson(body, ProxyResponse::class.java).toggles.orEmpty().associateBy { it.name }
            val changed = fetched.mapValues { it.value.enabled } != toggles.mapValues { it.value.enabled }
            toggles = fetched
            if (changed) listeners.forEach { it.onTogglesUpdated() }
        }
    }

    override fun close() {
        poller.shutdownNow()
    }
}
