package onboarding

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import app.config2.ClientService
import app.journey.webview.JourneyBridge
import app.journey.webview.ZoralWebController
import com.google.gson.JsonObject

/**
 * Controls the onboarding WebView: the onboarding workflow, and the PIN the native PIN screen
 * hands back to the page.
 */
class OnBoardingWebController(
    webView: WebView,
    bridge: JourneyBridge,
    appConfig: ClientService,
    brand: String,
    cookieManager: CookieManager,
    webStorage: WebStorage,
) : ZoralWebController(webView, bridge, appConfig, brand, cookieManager, webStorage) {

    override fun getWorkflowName(): String = "NBO_FlowController"

    /** Sends {"action":"setPinCode","payload":{"type":type,"code":code}} to the page. */
    fun sendPinCode(type: String, code: String) {
        sendMessage(JsonObject().apply {
            addProperty("action", "setPinCode")
            add("payload", JsonObject().apply {
                addProperty("type", type)
                addProperty("code", code)
            })
        })
    }
}
