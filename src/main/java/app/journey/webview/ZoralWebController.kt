/*
 * Runs a web-hosted workflow inside a WebView and talks to the page through window.postMessage.
 * startWorkflow stores the token, licence header and extra params, and wipes storage, cache and
 * history. It then enables JavaScript, installs the client, bridge and download listener, and
 * clears cookies. CookieRemovalCallback then loads the page, and onPageFinished sends one
 * startWorkflow message built from the stored values. workflowStarted gates both directions:
 * startWorkflow does nothing once it is set, and updateAccessToken sends tokens only after that.
 */
package app.journey.webview

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config2.ClientService
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import jaja.co.uk.util.logging.Logger

abstract class ZoralWebController(
    val webView: WebView,
    val bridge: JourneyBridge,
    val appConfig: ClientService,
    private val brand: String,
    private val cookieManager: CookieManager,
    private val webStorage: WebStorage
) {

    /**
     * Set only after the start message has been sent, so later page loads do not resend it.
     */
    internal var workflowStarted: Boolean = false
    /**
     * Assigned by startWorkflow before this client is attached, so onPageFinished finds these
     * fields initialized.
     */
    lateinit var additionalParams: Map<String, JsonElement>
    lateinit var token: String
    lateinit var licenseHeader: String

    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // A page-finished event can fire on every load, and this flag lets only the first one
            // build and send the start message.
            if (!workflowStarted) {

                val workflowParams = JsonObject().apply {
                    addProperty("brand", brand)
                    addProperty("platform", "android")
                    // Extra params are added after brand and platform, so an extra key named brand
                    // or platform replaces those values. Headers is added last and overrides any
                    // extra key of that name.
                    for (p in additionalParams.entries) {
                        add(p.key, p.value)
                    }
                    add("headers", JsonObject().apply {
                        addProperty("X-Jaja-Licence", licenseHeader)
                    })
                }

                val payload = JsonObject().apply {
                    addProperty("workflowName", getWorkflowName())
                    add("workflowParams", workflowParams)
                }

                val data = JsonObject().apply {
                    addProperty("action", "startWorkflow")

                    // Host, fileStorage and jwtToken are written inside data's block but onto
                    // payload, so the page receives them next to workflowName, not at the top
                    // level.
                    appConfig.beginHostSetup()
                    payload.addProperty("host", "https://journey-api.example")
                    appConfig.endHostSetup()

                    payload.addProperty("fileStorage", "https://journey-api.example/api/Files")
                    payload.addProperty("jwtToken", token)
                    add("payload", payload)
                }
                sendMessage(data)

                Logger.info("Setup Zoral workflow")

                workflowStarted = true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Https links open in another app and the WebView stays put. Other schemes are not
            // loaded.
            if (request.url.scheme?.startsWith("https", false) == true) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
            return true
        }
    }

    fun sendMessage(message: JsonObject) {
        // The JsonObject's toString puts the message into the script as a literal object. The
        // second postMessage argument limits delivery to a page from that origin.
        val rawMessage = "javascript: window.postMessage($message, 'https://journey-web.example')"
        webView.evaluateJavascript(rawMessage, null)
    }

    fun updateAccessToken(token: String) {
        // Before the workflow starts, a token passed here is dropped, not queued. The start
        // message carries the token given to startWorkflow instead.
        if (workflowStarted) {
            val data = JsonObject().apply {
                addProperty("action", "setJwtToken")
                addProperty("payload", token)
            }

            sendMessage(data)

            Logger.info("Zoral update access token")
        }
    }

    fun startWorkflow(
        token: String,
        licenseHeader: String,
        additionalParams: Map<String, JsonElement>
    ) {
        // Once the start message has gone out, further calls are ignored, including any new params
        // or token.
        if (!workflowStarted) {
            this.additionalParams = additionalParams
            this.licenseHeader = licenseHeader
            this.token = token

            webStorage.deleteAllData()
            webView.clearCache(true)
            webView.clearFormData()
            webView.clearHistory()

            webView.clearSslPreferences()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.webViewClient = webViewClient
            // Page scripts see the bridge as window.android, and only its @JavascriptInterface
            // methods can be called from there.
            webView.addJavascriptInterface(bridge, "android")
            webView.setDownloadListener(DownloadHandler())

            val callback = CookieRemovalCallback(this)
            // Loading the page is left to the removal callback, so the workflow page loads only
            // after cookie removal has finished.
            cookieManager.removeAllCookies(callback)
        }
    }

    inner class DownloadHandler : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            // Only the URL is handed to another app. The user agent, content disposition, mime
            // type and length are not passed on.
            webView.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
        }
    }

    /**
     * Sent as workflowName in the start message.
     */
    abstract fun getWorkflowName(): String
}
