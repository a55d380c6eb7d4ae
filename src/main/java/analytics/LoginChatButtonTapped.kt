package analytics

/** The customer chose the chat log-in on the pre-login landing; sent to RudderStack with no properties. */
class LoginChatButtonTapped : TrackableEvent {
    override fun name(): String = "login-chat-button-tapped"
    override val properties: Map<String, Any> get() = emptyMap()
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
