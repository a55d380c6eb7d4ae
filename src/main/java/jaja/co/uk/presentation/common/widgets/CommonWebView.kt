/*
 * A WebView with JavaScript and DOM storage turned on. It exposes a bridge to page scripts under
 * the name "mobile". Strings the page passes to the bridge's onEvent reach the single registered
 * WebViewListener, or are dropped when none is set.
 */
package jaja.co.uk.presentation.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class CommonWebView(context: Context, attrs: AttributeSet?) : WebView(
    context,
    attrs
) {

    private var listener: WebViewListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(JsBridge(), "mobile");
    }

    inner class JsBridge {
        @JavascriptInterface
        fun onEvent(event: String) {
            listener?.onWebEvent(event)
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setWebViewListener(listener: WebViewListener) {
        this.listener = listener
    }

    interface WebViewListener {
        fun onWebEvent(json: String)
    }
}
