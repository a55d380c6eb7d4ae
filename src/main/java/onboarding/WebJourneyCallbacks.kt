package onboarding

import android.webkit.JavascriptInterface
import app.journey.webview.JourneyBridge
import app.menu.MenuItemModel

/**
 * The onboarding web journey's side of the page bridge: besides the journey events it takes the
 * page's title, back and PIN requests, and it builds the screen's toolbar.
 */
interface WebJourneyCallbacks : JourneyBridge {
    /** The page title, shown as the screen's title. */
    var title: String

    fun initWebView()

    fun createHeader(): MenuItemModel

    fun createFooter(): MenuItemModel

    /** False keeps the screen open on back. */
    fun handleBackPress(): Boolean

    fun closeActivity()

    @JavascriptInterface
    fun setBackEnabled(enabled: Boolean)

    @JavascriptInterface
    fun getCode(code: String, type: String)

    @JavascriptInterface
    fun onLoadingChanged(loading: Boolean)

    @JavascriptInterface
    fun onPinCodeRequest()

    @JavascriptInterface
    fun onSessionTimeoutFinish(data: String)
}
