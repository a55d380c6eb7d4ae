/*
 * Declares the calls that page scripts can make on the app. ZoralWebController registers it under
 * the name "android". Most methods are left to implementers. onNavigate parses one JSON payload
 * and passes it to the three page-state methods, which carry no @JavascriptInterface and so are
 * not exposed to the page.
 */
package app.journey.webview

import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

interface JourneyBridge {
    @JavascriptInterface
    fun onWorkflowFailed()

    @JavascriptInterface
    fun onWorkflowCompleted()

    @JavascriptInterface
    fun onJourneyTimeoutFinish(data: String)

    @JavascriptInterface
    fun onFileDownload(data: String)

    @JavascriptInterface
    fun onFileDownloadBase64(data: String)

    @JavascriptInterface
    fun onJourneyTimeout(data: String)

    @JavascriptInterface
    fun onSessionTimeout(data: String)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun onNavigate(data: String) {
        // Keys are read in order, so a missing isFirstPage throws JSONException after the title
        // has already been reported, while a missing pageTitle stops before any handler runs.
        JSONObject(data).apply {
            onPageTitleChanged(getString("pageTitle"))
            onFirstPageChanged(getBoolean("isFirstPage"))
            onFinalPageChanged(getBoolean("isFinalPage"))
        }
    }

    fun onPageTitleChanged(title: String)
    fun onFirstPageChanged(isFirst: Boolean)
    fun onFinalPageChanged(isFinal: Boolean)
}
