package app.chat

/**
 * TEXT and TITLE carry a String, PASSCODE the number of digits entered.
 */
data class MessageContent(val type: ContentType, val value: Any?) {

    enum class ContentType { TEXT, TITLE, PASSCODE }
}
