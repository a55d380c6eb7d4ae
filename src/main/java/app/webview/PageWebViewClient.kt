/*
 * WebViewClient that installs itself on the given WebView when constructed. It reports each
 * finished page's URL to a PageListener, and for each load error it first logs the request details
 * and then reports the failure.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jaja.co.uk.util.logging.Logger

class PageWebViewClient(
    val webView: WebView,
    val listener: PageListener
) : WebViewClient() {
    interface PageListener {
        fun onPageLoaded(lastUrl: String)
        fun onLoadFailed()
    }

    /**
     * Construction alone installs this client, and any client set later on the same WebView
     * replaces it.
     */
    init {
        webView.webViewClient = this
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener.onPageLoaded(url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)

        // A null request or error prints as "null" in the log text rather than failing.
        with("URL: ${request?.url}\nMethod: ${request?.method}\nHeaders: ${request?.requestHeaders}\n" +
                "Error code: ${e?.errorCode}\nDescription: ${e?.description}") {
            Logger.error(this)
        }

        listener.onLoadFailed()
    }
}
