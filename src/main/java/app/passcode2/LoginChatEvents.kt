package app.passcode2

import analytics.AnalyticsEvent2

/** The log-in chat's analytics events, sent to Rudderstack as the passcode event is. */
abstract class LoginChatEvent(private val name: String) : AnalyticsEvent2 {

    override fun name() = name

    override fun properties(): Map<String, Any?> = mutableMapOf()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}

/** The customer chose to enter the passcode. */
class PasscodeSubmittedEvent : LoginChatEvent("passcode submitted")

/** The customer entered a phone number; phone is its international form. */
class PhoneNumberEnteredEvent(private val phone: String) : LoginChatEvent("phone number entered") {
    override fun properties(): Map<String, Any?> = mutableMapOf("phone" to phone)
}

class ProgressShownEvent : LoginChatEvent("progress shown")

class ProgressHiddenEvent : LoginChatEvent("progress hidden")
