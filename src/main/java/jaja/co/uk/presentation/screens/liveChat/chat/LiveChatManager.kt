/*
 * Keeps at most one chat session, which holds a JavaScript-enabled WebView built from
 * caller-supplied HTML; createWebView refuses to start a second one until destroy has cleared it.
 * setMessageListener works on its own: it loads a blank page in a separate WebView and, once that
 * page finishes, reads a localStorage entry and passes the result, the listener and that WebView
 * to a ScriptResultCallback. destroy tears down the session WebView and then wipes all web
 * storage.
 */
package jaja.co.uk.presentation.screens.liveChat.chat

import android.annotation.SuppressLint
import android.app.Application
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import java.util.Date
import livechat.async.ScriptResultCallback

@SuppressLint("SetJavaScriptEnabled")
class LiveChatManager(
    private val application: Application,
    val gson: Gson,
) : LiveChatWebBridge {
    internal var session: ChatSession? = null

    override fun getState(): ChatSession? {
        return session
    }

    override fun createWebView(html: String, chatSubject: String?): WebView {
        // Calling this again without destroy throws IllegalStateException, so the current session
        // is never silently replaced.
        if (session != null) {
            error("LiveChat already initialized")
        }
        return WebView(application).also { webView ->
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
            }
            // This is the same base URL that setMessageListener loads, so both pages share one
            // origin and therefore one localStorage.
            webView.loadDataWithBaseURL("https://shop.example/liveChat", html, "text/html", "UTF-8", null)
        }.also {
            // The session is recorded only after the WebView exists and has started loading, and
            // sessionId always starts as null.
            session = ChatSession(
                sessionId = null,
                chatSubject = chatSubject,
                createdAt = Date(),
                webView = it,
            )
        }
    }

    override fun setMessageListener(listener: (String?) -> Unit) {
        // This WebView is never stored in session, so destroy does not reach it; only the callback
        // receives it.
        val webView = WebView(application)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.evaluateJavascript("javascript:window.localStorage.getItem('twilio-flex-cf')", ScriptResultCallback(this@LiveChatManager, listener, webView))
            }
        }
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
        }
        webView.loadDataWithBaseURL("https://shop.example/liveChat", "", "text/html", "UTF-8", null)
    }

    override fun destroy() {
        session?.let { chatSession ->
            val webView = chatSession.webView
            // If the session has no WebView, session is left set, and createWebView keeps failing
            // until a session with a WebView is cleared.
            if (webView != null) {
                webView.stopLoading()
                webView.destroy()
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearHistory()
                session = null
            }
        }
        // This runs even when there is no session, and it clears storage for every origin,
        // including the entry setMessageListener reads.
        WebStorage.getInstance().deleteAllData()
    }

    data class FlexSession(
        val flex: Nothing?,
    )

    data class ChatSession(
        val sessionId: String?,
        val chatSubject: String?,
        val createdAt: Date,
        val webView: WebView?,
    )
}
