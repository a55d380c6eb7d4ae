package livechat.async

import android.content.Context
import clock.ClockProvider
import org.json.JSONObject

/**
 * The live-chat page: it loads the web-chat script (relative to the WebView's base URL, with the
 * time as a cache breaker) and starts it with the customer's name and the chat subject.
 */
class LiveChatHtmlProvider(
    private val context: Context,
    private val clock: ClockProvider,
) : HtmlProvider {

    override fun getHtml(chatSubject: String, customerName: String?): String {
        val chatContext = JSONObject()
            .put("friendlyName", customerName ?: "")
            .put("chatSubject", chatSubject)
            .put("appName", context.applicationInfo.loadLabel(context.packageManager).toString())
        return """
            <!DOCTYPE html>
            <html>
            <head><meta name="viewport" content="width=device-width, initial-scale=1"></head>
            <body>
            <script src="webchat.js?t=${clock.now().toEpochMilli()}"></script>
            <script>
            if (window.Twilio && Twilio.FlexWebChat) {
                Twilio.FlexWebChat.createWebChat({ startEngagementOnInit: true, context: $chatContext })
                    .then(function (webchat) { webchat.init(); });
            }
            </script>
            </body>
            </html>
        """.trimIndent()
    }
}
