package livechat.async

/** Builds the page the live-chat WebView loads. */
interface HtmlProvider {
    fun getHtml(chatSubject: String, customerName: String?): String
}
