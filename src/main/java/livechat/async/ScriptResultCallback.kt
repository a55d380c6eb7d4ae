/*
 * Handles the result of a script run in a WebView for a live chat session, then always stops and
 * destroys that WebView.
 */
package livechat.async

import android.webkit.ValueCallback
import android.webkit.WebView
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatManager

class ScriptResultCallback(
        private val session: LiveChatManager,
        private val callback: (String?) -> Unit,
        private val webView: WebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // WebView reports a JavaScript null as the text "null", which ends the session.
        if (value == "null") {
            session.destroy()
            callback(null)
        } else {
            // The parsed result is only required to be non-null
            session.gson.fromJson(
                    value!!.replace("\\", "").removeSurrounding("\""),
                    LiveChatManager.FlexSession::class.java
            ) as LiveChatManager.FlexSession

            // Replaces the stored session with a copy whose first property is null, and leaves it
            // null when no session was held.
            session.session = session.session?.copy(null)
            callback(null)
        }

        // Runs after both branches, so each WebView serves a single script result.
        webView.stopLoading()
        webView.destroy()
    }
}
